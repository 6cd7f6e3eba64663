/*
 * A TextView that removes every "\n" from text passed to setText(CharSequence, BufferType), so the
 * content shows on one line. Each constructor calls setFonts, whose body is empty.
 */
package android.plus;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTextView extends TextView {

	private Context context;
	private Typeface typeFace;

	@Override
	public void setText(CharSequence text, BufferType type) {

		// Calling toString turns styled text into a plain String, so any spans are lost. Only "\n"
		// is removed; "\r" stays.
		if (text != null) {
			// 去掉换行
			text = text.toString().replaceAll("\n", "");
		}
		super.setText(text, type);
	}

	public MyTextView(Context context) {
		super(context);
		this.context = context;
		setFonts();
	}

	public MyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setFonts();
	}

	public MyTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		setFonts();
		// Only this constructor also sets the text to empty after setup.
		setText("");
	}

	private void setFonts() {

	}
}

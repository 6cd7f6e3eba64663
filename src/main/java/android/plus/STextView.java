/*
 * Places up to four drawables from XML attributes around the text when the view is built, giving
 * each one the same width and height.
 */
package android.plus;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

public class STextView extends TextView {

    public STextView(Context context) {
        this(context, null);
    }

    public STextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.STextView);
        if (typedArray != null) {
            // Width and height both default to 40 and are used directly as pixel bounds for every
            // drawable.
            int width = typedArray.getInteger(R.styleable.STextView_SDrawableWidth, 40);
            int height = typedArray.getInteger(R.styleable.STextView_SDrawableHeight, 40);
            Drawable d1 = typedArray.getDrawable(R.styleable.STextView_SDrawableTop);
            if (d1 != null) {
                // setCompoundDrawables draws a drawable at its own bounds, so each one needs
                // bounds before it is set.
                d1.setBounds(0, 0, width, height);
            }
            Drawable d2 = typedArray.getDrawable(R.styleable.STextView_SDrawableLeft);
            if (d2 != null) {
                d2.setBounds(0, 0, width, height);
            }
            Drawable d3 = typedArray.getDrawable(R.styleable.STextView_SDrawableRight);
            if (d3 != null) {
                d3.setBounds(0, 0, width, height);
            }
            Drawable d4 = typedArray.getDrawable(R.styleable.STextView_SDrawableBottom);
            if (d4 != null) {
                d4.setBounds(0, 0, width, height);
            }
            // Argument order is left, top, right, bottom, so the left drawable goes first; a
            // missing attribute leaves that side empty.
            setCompoundDrawables(d2, d1, d3, d4);
            typedArray.recycle();
        }
    }
}

/*
 * A RelativeLayout whose height is set to its measured width times the multiple attribute, read
 * from the same styleable as the other width-by-height views.
 */
package android.plus;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class WidthMultipleByHeightRelativeLayout extends RelativeLayout {

    /**
     * Stays -1, meaning measure normally, when the one-argument constructor passes null attributes
     * or the attribute is missing.
     */
    private float multiple = -1;

    public WidthMultipleByHeightRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public WidthMultipleByHeightRelativeLayout(Context context) {
        this(context, null);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.WidthMultipleByHeightRelativeLayout);
            multiple = a.getFloat(R.styleable.WidthMultipleByHeightRelativeLayout_multiple, -1);
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(multiple == -1) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
        } else {
            int width = getMeasuredWidth();
            // The result replaces the height from super.onMeasure. For example, width 720 and
            // multiple 1.5 give 1080.
            setMeasuredDimension(width, (int) (width * multiple));
        }
    }

}

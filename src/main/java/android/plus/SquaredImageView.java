/*
 * Image view that stays square, with its height set to whatever width the normal measure pass
 * gives.
 */
package android.plus;

import android.content.Context;
import android.util.AttributeSet;

@SuppressWarnings("unused")
public class SquaredImageView extends android.widget.ImageView {

    public SquaredImageView(Context context) {
        super(context);
    }

    public SquaredImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is replaced by width after the normal pass, so a 300 by 180 result becomes 300 by
        // 300.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}

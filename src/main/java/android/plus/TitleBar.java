/*
 * Title bar that inflates a fixed layout into itself and fills the title, left and right images,
 * background and right text from XML attributes. Setters later change the same child views or
 * attach click listeners to them. Right text given in XML hides the right image and shows the text
 * instead, while setRightText(String) only changes the text.
 */
package android.plus;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 标题组件，包括左右图标，和标题等。
 */
public class TitleBar extends RelativeLayout {
    /**
     * Found once in init; every setter writes through these references.
     */
    protected ImageView leftImage;
    protected ImageView rightImage;
    protected TextView rightText;
    protected TextView titleView;
    protected RelativeLayout titleLayout;

    public TitleBar(Context context) {
        super(context);
        this.init(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        // defStyle is not passed on; this delegates to the two-argument constructor.
        this(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating first is needed because the lookups and parseStyle work on the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.title_bar, this);
        leftImage = findViewById(R.id.tb_left_image);
        rightImage = findViewById(R.id.tb_right_image);
        titleView = findViewById(R.id.title);
        titleLayout = findViewById(R.id.root);
        rightText = findViewById(R.id.tb_right_text);
        parseStyle(context, attrs);
    }

    private void parseStyle(Context context, AttributeSet attrs) {
        // Without attributes, as when built from code, the layout's own content stays as it is.
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        String title = typedArray.getString(R.styleable.TitleBar_titleBarTitle);
        // A missing title gives null, which the TextView shows as empty text.
        titleView.setText(title);
        Drawable leftImageDrawable = typedArray.getDrawable(R.styleable.TitleBar_titleBarLeftImage);
        if (leftImageDrawable != null) {
            leftImage.setImageDrawable(leftImageDrawable);
        }
        Drawable rightImageDrawable = typedArray.getDrawable(R.styleable.TitleBar_titleBarRightImage);
        if (rightImageDrawable != null) {
            rightImage.setImageDrawable(rightImageDrawable);
        }
        Drawable bg = typedArray.getDrawable(R.styleable.TitleBar_titleBarBackground);
        if (bg != null) {
            // The background goes on the inner root layout, not on this view.
            titleLayout.setBackgroundDrawable(bg);
        }
        String rightTextString = typedArray.getString(R.styleable.TitleBar_titleBarRightText);
        if (!TextUtils.isEmpty(rightTextString)) {
            rightImage.setVisibility(GONE);
            rightText.setVisibility(VISIBLE);
            rightText.setText(rightTextString);
        }
        // Recycling returns the attribute array for reuse, so it must not be read afterwards.
        typedArray.recycle();
    }

    /**
     * 设置左边Image的资源ID
     *
     * @param draw 资源ID
     */
    public void setLeftImageResource(int draw) {
        leftImage.setImageResource(draw);
    }

    /**
     * 设置右边Image的资源ID
     *
     * @param draw 资源ID
     */
    public void setRightImageResource(int draw) {
        rightImage.setImageResource(draw);
    }

    /**
     * 设置左边Image的事件
     *
     * @param listener 事件
     */
    public void setLeftClickListener(OnClickListener listener) {
        leftImage.setOnClickListener(listener);
    }

    /**
     * 设置右边Image的事件
     *
     * @param listener 事件
     */
    public void setRightImageClickListener(OnClickListener listener) {
        rightImage.setOnClickListener(listener);
    }

    /**
     * 设置右边Text的文字
     *
     * @param text 文字
     */
    public void setRightText(String text) {
        rightText.setText(text);
    }

    /**
     * 设置右边Text的事件
     *
     * @param clickListener 事件
     */
    public void setRightTextClickListener(OnClickListener clickListener) {
        rightText.setOnClickListener(clickListener);
    }

    /**
     * 设置标题
     *
     * @param title 标题名
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        // Forwards to the inner root layout without calling super, matching where parseStyle puts
        // the background attribute.
        titleLayout.setBackgroundColor(color);
    }

    public TextView getRightText() {
        return rightText;
    }

    public void setRightText(TextView rightText) {
        // Only swaps the stored reference: the TextView in the layout stays, and later text and
        // listener calls go to the given view.
        this.rightText = rightText;
    }
}

/*
 * A dialog that plays a loading GIF and keeps a count of open tasks. Each show adds one to taskNum
 * and each dismiss takes one away. Only when the count reaches zero does an exit animation start,
 * and the dialog closes when that animation ends. Each show should be paired with one dismiss.
 */
package android.plus;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 *
 * 加载对话框
 */
public class LoadingDialog extends Dialog {

    private Context context;
    private final ImageView imageView;
    private GifDrawable gifFromResource;
    private int taskNum = 0;

    public LoadingDialog(Context context) {
        super(context, R.style.Theme_AppCompat_Dialog);
        this.context = context;
        // A dim amount of zero leaves the screen behind the dialog undarkened.
        this.getWindow().setDimAmount(0);// 设置背景透明

        setContentView(R.layout.v_imageview);
        imageView = (ImageView) findViewById(R.id.img_gif);

        setCanceledOnTouchOutside(true);

    }

    @SuppressLint("VisibleForTests")
    @Override
    public void show() {
        taskNum++;

        // The GIF is loaded again on every show, even while the dialog is already showing.
        Glide.with(context).asGif().load(R.drawable.loading).into(imageView);

        super.show();
    }

    @Override
    public void dismiss() {
        taskNum--;
        // For example, two shows followed by one dismiss leave taskNum at 1, so the dialog stays.
        // The second dismiss brings it to 0 and starts the animation.
        if ((taskNum <= 0 && imageView != null)) {
            Animation operatingAnim = AnimationUtils.loadAnimation(
                    getContext(), R.anim.tab_gif_anim);
            operatingAnim.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    // This calls Dialog.dismiss directly, so the close neither runs this override
                    // again nor lowers the count a second time.
                    LoadingDialog.super.dismiss();
                }
            });
            imageView.startAnimation(operatingAnim);
        }
    }
}

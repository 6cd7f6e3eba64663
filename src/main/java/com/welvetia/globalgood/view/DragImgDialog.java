/*
 * Shows a modal dialog holding a drag-to-fit image puzzle, built through the nested Builder. The
 * Builder inflates the layout, picks one of three image sets at random, and hands them to the drag
 * view. A drop is accepted only near a fixed fraction of the width; an accepted drop tells the
 * PriorityListener with an empty string and resets the puzzle two seconds later. Optional setters
 * fill the icon, title, message and button, and create() wires the button and returns the dialog.
 */
package com.welvetia.globalgood.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.plus.Log4Trace;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvetia.globalgood.R;

import java.util.Random;

/**
 * The constructor is private, so instances come only from Builder.
 */
public class DragImgDialog  extends Dialog {

    private DragImgDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Holds one dialog and its inflated layout; setters change the views directly and return this
     * for chaining.
     */
    public static class Builder {

        private DragImgDialog mDialog;

        private View mLayout;

        private ImageView mIcon;

        private TextView mTitle;

        private TextView mMessage;

        private Button mButton;

        private DragImageCaptchaView dragView;
        /**
         * Notified only when a drop is accepted, never on a failed one.
         */
        private Builder.PriorityListener listener;

        public Builder(Context context,Builder.PriorityListener listener) {
            this.listener=listener;
            mDialog = new DragImgDialog(context, R.style.Theme_AppCompat_Dialog);
            // Inflated with no parent, so the layout params given on the next call decide its
            // size.
            mLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                    inflate(R.layout.dialog_drag_img, null, false);
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            mIcon = (ImageView) mLayout.findViewById(R.id.dialog_icon);
            mTitle = (TextView) mLayout.findViewById(R.id.dialog_title);
            mMessage = (TextView) mLayout.findViewById(R.id.dialog_message);
            mButton = (Button) mLayout.findViewById(R.id.dialog_button);
            dragView = (DragImageCaptchaView) mLayout.findViewById(R.id.dragView);

            // With inScaled false, each bitmap is decoded at its stored pixel size with no density
            // scaling, so the three images passed to setUp keep their sizes relative to one
            // another.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false;
            Random random= new Random();
            // nextInt(3) yields 0, 1 or 2, so exactly one case below runs and setUp is always
            // called.
            int value = random.nextInt(3);
            Log4Trace.e(value+"菜心");
            switch (value) {
                case 0:
                    Log4Trace.e(value+"菜心");
                dragView.setUp(BitmapFactory.decodeResource(context.getResources(), R.drawable.drag_cover1, options),
                        BitmapFactory.decodeResource(context.getResources(), R.drawable.drag_block1, options),
                        BitmapFactory.decodeResource(context.getResources(), R.drawable.drag_cover_c1, options),

                        44);
                break;
                case 1:
                    Log4Trace.e(value+"菜心");
                    dragView.setUp(BitmapFactory.decodeResource(context.getResources(), R.drawable.drag_cover2, options),
                            BitmapFactory.decodeResource(context.getResources(), R.drawable.drag_block2, options),
                            BitmapFactory.decodeResource(context.getResources(), R.drawable.drag_cover_c2, options),

                            44);
                    break;
                case 2:
                    Log4Trace.e(value+"菜心");
                    dragView.setUp(BitmapFactory.decodeResource(context.getResources(), R.drawable.drag_cover3, options),
                            BitmapFactory.decodeResource(context.getResources(), R.drawable.drag_block3, options),
                            BitmapFactory.decodeResource(context.getResources(), R.drawable.drag_cover_c3, options),

                            44);
                    break;
            }


            // Position is a fraction of the width; for example 0.630 differs by 0.007 and is
            // accepted, while 0.660 differs by 0.023 and fails, so roughly 0.625 to 0.649 passes.
            dragView.setDragListener(new DragImageCaptchaView.DragListener() {
                @Override
                public void onDrag(float position, int precision) {

                    // the slot sits at 0.637 of the width; accept drops within 0.012 of it
                    if(Math.abs(position-0.637)>0.012){
                        dragView.fail();
                    }else{
                        dragView.ok();
                        // The listener is called at the moment of success, before the two-second
                        // reset.
                        listener.setActivityText("");
                        // A main-looper handler makes the delayed reset run on the UI thread.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dragView.reset();
                            }
                        }, 2000);
                    }
                }
            });



        }

        /**
         * Both overloads also make the icon visible.
         */
        public Builder setIcon(int resId) {
            mIcon.setImageResource(resId);
            mIcon.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setIcon(Bitmap bitmap) {
            mIcon.setImageBitmap(bitmap);
            mIcon.setVisibility(View.VISIBLE);
            return this;
        }

        /**
         * Unlike setMessage, this also sets the view visible.
         */
        public Builder setTitle(@NonNull String title) {
            mTitle.setText(title);
            mTitle.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setMessage(@NonNull String message) {
            mMessage.setText(message);
            return this;
        }

        /**
         * Read when the button is clicked, not when create() runs.
         */
        private View.OnClickListener mButtonClickListener;

        public Builder setButton(@NonNull String text, View.OnClickListener listener) {
            mButton.setText(text);
            mButtonClickListener = listener;
            return this;
        }

        public DragImgDialog create() {
            // The dialog is dismissed before the caller's listener runs. Because the lambda reads
            // the field at click time, calling setButton after create() still takes effect.
            mButton.setOnClickListener(view -> {
                mDialog.dismiss();
                mButtonClickListener.onClick(view);
            });
            // Sets the inflated layout as the dialog's content.
            mDialog.setContentView(mLayout);
            mDialog.setCancelable(true);
            // Back can cancel the dialog, but a tap outside it does nothing.
            mDialog.setCanceledOnTouchOutside(false);
            return mDialog;
        }


        /**
         * In this class the callback receives only an empty string.
         */
        public interface PriorityListener {
            /**
             * 回调函数，用于传递数据值
             */
            void setActivityText(String  backText);
        }
    }
}

/*
 * Shows a full-window dialog with two share targets, reports the chosen one to a callback as the
 * integer code 0 or 1, and then closes itself. The constructor inflates the layout, sizes the
 * window and wires the click handlers. Each show() then runs a spring chain that slides the target
 * views into place one after another. A callback must be set with setUniversalCallBack before any
 * target is clicked.
 */
package com.welvetia.globalgood.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.plus.SM;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringChain;
import com.welvetia.globalgood.R;
import com.welvetia.globalgood.utils.UniversalCallBack;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog implements View.OnClickListener {

    /**
     * Null until setUniversalCallBack is called; onClick passes it 0 or 1.
     */
    private UniversalCallBack universalCallBack;
    private LinearLayout llWeChat;
    private LinearLayout llWeChatCollect;
    private LinearLayout llFriends;
    private LinearLayout llClose;
    private Rect outRect = new Rect();
    private Context context;
    /**
     * Views that open() animates, one spring each, in the order they were added.
     */
    private List<View> views = new ArrayList<>();

    public ShareDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_share);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // The context must be an Activity, or this cast throws ClassCastException.
        attributes.width = SM.getScreenWidth((Activity) context);
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        // Height is set from the host Activity's visible display frame, so the dialog fills only
        // the area that system windows leave uncovered.
        attributes.height = outRect.height();

        getWindow().setAttributes(attributes);

        llWeChat = (LinearLayout) findViewById(R.id.ll_share_wechat);
        llFriends = (LinearLayout) findViewById(R.id.ll_share_friends);
        views.add(llWeChat);
        views.add(llFriends);
        findViewById(R.id.ll_share_close).setOnClickListener(v -> dismiss());
        llWeChat.setOnClickListener(this);
        llFriends.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any other id keeps the default of 0, though only the two share views register this
        // listener.
        int type = 0;
        switch (v.getId()) {
            case R.id.ll_share_wechat:
                type = 0;
                break;
            case R.id.ll_share_friends:
                type = 1;
                break;
        }
        // Throws NullPointerException if no callback was set.
        universalCallBack.callBack(type);
        dismiss();
    }

    public ShareDialog setUniversalCallBack(UniversalCallBack universalCallBack) {
        this.universalCallBack = universalCallBack;
        return this;
    }

    @Override
    public void show() {
        super.show();
        // Runs on every show, so each showing builds a new spring chain and replays the slide-in.
        open();
    }

    private void open() {

        SpringChain chainReal = SpringChain.create(50, 5, 60, 6);
        for (final View view : views) {
            chainReal.addSpring(new SimpleSpringListener() {
                @Override
                public void onSpringActivate(Spring spring) {
                    super.onSpringActivate(spring);
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSpringUpdate(Spring spring) {
                    super.onSpringUpdate(spring);
                    // The spring value is used directly as a vertical offset and settles toward 0,
                    // the view's resting place.
                    view.setTranslationY((float) (spring.getCurrentValue()));
                }
            });

        }

        List<Spring> allSprings = chainReal.getAllSprings();
        for (int i = 0; i < allSprings.size(); i++) {
            // Every spring starts at the same offset, so all views begin equally displaced.
            allSprings.get(i).setCurrentValue(SM.dip2px(context, 100));
        }
        // Only the first spring gets an end value; the chain drags each later spring after it,
        // which makes the views arrive one after another.
        chainReal.setControlSpringIndex(0).getControlSpring().setEndValue(0);
    }
}

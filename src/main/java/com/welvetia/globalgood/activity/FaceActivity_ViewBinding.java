/*
 * Fills FaceActivity's single bound field, the frame that hosts the camera preview, from the
 * layout and clears it again on unbind.
 */
package com.welvetia.globalgood.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvetia.globalgood.R;

public class FaceActivity_ViewBinding implements Unbinder {
    private FaceActivity target;

    @UiThread
    public FaceActivity_ViewBinding(FaceActivity target) {
        // Without a source view, the lookup searches the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FaceActivity_ViewBinding(FaceActivity target, View source) {
        this.target = target;

        target.face_demo = Utils.findRequiredViewAsType(source, R.id.face_demo, "field 'face_demo'", FrameLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        FaceActivity target = this.target;
        // A repeated unbind throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.face_demo = null;

    }
}

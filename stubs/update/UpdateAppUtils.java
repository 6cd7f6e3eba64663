// Stand-in for UpdateAppUtils (package update), not served by any registry here: keeps what the caller sets and opens UpdateAppActivity, the update dialog.
package update;

import android.content.Context;
import android.content.Intent;

import listener.OnBtnClickListener;
import model.UiConfig;

public class UpdateAppUtils {
    private static final UpdateAppUtils INSTANCE = new UpdateAppUtils();

    UiConfig uiConfig = new UiConfig();
    String apkUrl;
    CharSequence title;
    CharSequence content;
    OnBtnClickListener cancelListener;
    OnBtnClickListener updateListener;

    public static UpdateAppUtils getInstance() {
        return INSTANCE;
    }

    public UpdateAppUtils uiConfig(UiConfig config) {
        uiConfig = config;
        return this;
    }

    public UpdateAppUtils apkUrl(String url) {
        apkUrl = url;
        return this;
    }

    public UpdateAppUtils updateTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public UpdateAppUtils updateContent(CharSequence content) {
        this.content = content;
        return this;
    }

    public UpdateAppUtils setCancelBtnClickListener(OnBtnClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public UpdateAppUtils setUpdateBtnClickListener(OnBtnClickListener listener) {
        updateListener = listener;
        return this;
    }

    /** The caller hands over no Context, so the running application is asked for one. */
    public void update() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            app.startActivity(new Intent(app, UpdateAppActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}

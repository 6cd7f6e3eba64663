/*
 * Starts the given Activity class from the calling activity with an explicit Intent and no extras.
 */
package android.plus;

import android.app.Activity;
import android.content.Intent;

/**
 * 页面跳转。
 */
public class JumperUtils {

    public static void JumpTo(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }
}

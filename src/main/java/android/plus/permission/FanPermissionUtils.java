/*
 * startCheckPermission checks the added permissions and reports success at once when none is
 * missing; otherwise it attaches a headless PermissionFragment and requests the missing ones. The
 * fragment's result calls onRequestResult, which re-sorts every added permission and then
 * succeeds, retries, or fails and may show the settings dialog. The listener must be set before
 * startCheckPermission.
 */
package android.plus.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;

/**
 * 运行时权限申请：通过无界面的Fragment向系统申请并接收结果，
 * 按已授权、拒绝但可再申请、拒绝且不再询问三组回调。
 */
public class FanPermissionUtils {
    static final String FRAGMENT_TAG = "FanPermissionFragment";
    /**
     * Used for the first request and every retry; results carrying another code are ignored.
     */
    private static final int REQUEST_CODE = 0x46;

    private final Activity activity;
    /**
     * A permission added twice is requested and reported twice.
     */
    private final ArrayList<String> permissions = new ArrayList<>();
    private final FanPermissionConfig config = new FanPermissionConfig(this);
    private FanPermissionListener listener;
    /**
     * Receives results for the current request and is removed again on success or final failure.
     */
    private PermissionFragment fragment;

    private FanPermissionUtils(Activity activity) {
        this.activity = activity;
    }

    public static FanPermissionUtils with(Activity activity) {
        return new FanPermissionUtils(activity);
    }

    public FanPermissionUtils addPermissions(String permission) {
        permissions.add(permission);
        return this;
    }

    public FanPermissionUtils setPermissionsCheckListener(FanPermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public FanPermissionConfig createConfig() {
        return config;
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public void startCheckPermission() {
        // 6.0以下安装时即已授权
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            listener.permissionRequestSuccess();
            return;
        }
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            listener.permissionRequestSuccess();
            return;
        }
        fragment = new PermissionFragment();
        fragment.utils = this;
        // executePendingTransactions attaches the fragment now, since requestPermissions needs an
        // attached fragment.
        activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        activity.getFragmentManager().executePendingTransactions();
        fragment.requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
    }

    private void onRequestResult() {
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> canRetry = new ArrayList<>();
        ArrayList<String> cannotRetry = new ArrayList<>();
        // Checks every added permission, not only those in the system result, so ones granted
        // earlier land in granted.
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else if (activity.shouldShowRequestPermissionRationale(permission)) {
                canRetry.add(permission);
            } else {
                cannotRetry.add(permission);
            }
        }
        if (canRetry.isEmpty() && cannotRetry.isEmpty()) {
            removeFragment();
            listener.permissionRequestSuccess();
            return;
        }
        // Reported before any retry, so with forcing on the listener may receive one fail call per
        // round.
        listener.permissionRequestFail(granted.toArray(new String[0]), canRetry.toArray(new String[0]), cannotRetry.toArray(new String[0]));
        if (config.forceAllPermissionsGranted && !canRetry.isEmpty()) {
            // Retries only the askable ones with the same fragment, round after round until none
            // can be retried.
            fragment.requestPermissions(canRetry.toArray(new String[0]), REQUEST_CODE);
            return;
        }
        removeFragment();
        // With forcing on, this is reached only when canRetry is empty, so the dialog appears only
        // for permanently refused permissions.
        if (config.forceAllPermissionsGranted) {
            showTips();
        }
    }

    private void removeFragment() {
        activity.getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    /**
     * 有权限被永久拒绝时提示去应用设置页打开。
     */
    private void showTips() {
        new AlertDialog.Builder(activity)
                .setMessage(config.forceDeniedPermissionTips)
                .setCancelable(false)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's details page in system settings, where permissions can
                        // be turned on.
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 接收系统权限申请结果的无界面Fragment。
     */
    public static class PermissionFragment extends Fragment {
        FanPermissionUtils utils;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // 页面重建后恢复出的Fragment没有utils，结果交给新的申请处理
            if (utils != null && requestCode == REQUEST_CODE) {
                utils.onRequestResult();
            }
        }
    }
}

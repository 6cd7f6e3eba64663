package android.plus.permission;

/**
 * 权限申请结果。
 */
public interface FanPermissionListener {

    /**
     * Called only when every added permission is granted.
     */
    void permissionRequestSuccess();

    /**
     * @param allGranted                  已授权的权限
     * @param allDeniedButCanRetryRequest 被拒绝、还能再次申请的权限
     * @param allDeniedCannotRetryRequest 被拒绝且不再询问的权限，只能去设置中打开
     */
    void permissionRequestFail(String[] allGranted, String[] allDeniedButCanRetryRequest, String[] allDeniedCannotRetryRequest);
}

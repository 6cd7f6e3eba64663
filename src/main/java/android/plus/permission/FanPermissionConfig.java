/*
 * Holds two options that FanPermissionUtils reads after a request returns; setters chain, and
 * buildConfig hands back the owning FanPermissionUtils to continue its chain.
 */
package android.plus.permission;

/**
 * 权限申请的配置，由FanPermissionUtils.createConfig()得到。
 */
public class FanPermissionConfig {
    private final FanPermissionUtils utils;
    boolean forceAllPermissionsGranted;
    /**
     * Message of the go-to-settings dialog, shown only when forcing is on.
     */
    String forceDeniedPermissionTips;

    FanPermissionConfig(FanPermissionUtils utils) {
        this.utils = utils;
    }

    /**
     * 为true时必须全部授权：可再次申请的继续申请，不再询问的提示去设置中打开。
     */
    public FanPermissionConfig setForceAllPermissionsGranted(boolean forceAllPermissionsGranted) {
        this.forceAllPermissionsGranted = forceAllPermissionsGranted;
        return this;
    }

    public FanPermissionConfig setForceDeniedPermissionTips(String forceDeniedPermissionTips) {
        this.forceDeniedPermissionTips = forceDeniedPermissionTips;
        return this;
    }

    public FanPermissionUtils buildConfig() {
        return utils;
    }
}

/*
 * Static helpers: Gson parsing, toasts and confirm dialogs, values in the private "SM" preferences
 * file, screen and package info, a stable device id, MD5 hex digests, dialing, clipboard, bitmap
 * rotation and Base64, and APK install intents.
 */
package android.plus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * 常用静态工具：SharedPreferences、提示、对话框、设备信息、图片与安装。
 */
public class SM {

    /**
     * 为true时JsonTask把地址中的第一个https换成http。
     */
    public static boolean TAG_USE_HTTP_API = false;

    /**
     * Every sp helper here uses this one preferences file, so all keys share one namespace.
     */
    private static final String SP_NAME = "SM";

    public interface DialogListener {
        void callback();
    }

    /**
     * JSON格式不对时返回null。
     */
    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        // Any parse failure is logged through Log4Trace and turned into null, so callers must
        // check for null.
        try {
            return new Gson().fromJson(json, cls);
        } catch (Exception e) {
            Log4Trace.show(e);
            return null;
        }
    }

    public static void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 没有该key时返回""，不返回null。
     */
    public static String spLoadString(Context context, String key) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * Same result as spLoadString, "" for a missing key.
     */
    public static String spLoadStringno(Context context, String key) {
        return spLoadString(context, key);
    }

    public static void spSaveString(Context context, String key, String value) {
        // apply writes to disk in the background while later reads see the new value at once.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void spSaveBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    /**
     * cancelText为空时没有取消按钮；cancelable决定能否返回键或点外部关闭。
     */
    public static void showDialogWithAsk(Context context, String message, String cancelText, String okText, final DialogListener listener, boolean cancelable) {
        // The positive button runs listener.callback; the negative button, when present, only
        // closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.callback();
                    }
                });
        if (!TextUtils.isEmpty(cancelText)) {
            builder.setNegativeButton(cancelText, null);
        }
        builder.show();
    }

    public static int getStatusBarHeight(Context context) {
        // getIdentifier gives 0 when the platform has no such dimen, and the height is then
        // reported as 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 =
        // 28 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static View getView(Context context, int layoutRes) {
        // Inflated with no parent, so the layout root's layout_* attributes are not applied until
        // it is added with params.
        return LayoutInflater.from(context).inflate(layoutRes, null);
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 here and "" below stand for a package that could not be found.
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 秒级时间戳。
     */
    public static String getStamp() {
        // Whole seconds, truncated: 1234567 ms becomes "1234".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * ANDROID_ID，取不到时用一次生成并保存的UUID。
     */
    public static String getDeviceId(Context context) {
        // A null or empty ANDROID_ID both fall back to the stored id.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            id = spLoadString(context, "DEVICE_ID");
            if (id.isEmpty()) {
                // Removing the four hyphens leaves 32 hex characters, saved under DEVICE_ID so
                // later calls return the same value.
                id = UUID.randomUUID().toString().replace("-", "");
                spSaveString(context, "DEVICE_ID", id);
            }
        }
        return id;
    }

    /**
     * UTF-8字节的MD5，32位小写十六进制。
     */
    public static String getMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking turns a negative byte such as -1 into 255, printed "ff" rather than
                // sign-extended, and %02x pads 10 to "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java requires every platform to offer MD5, so the checked exception is just rethrown
            // unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * 打开拨号界面。
     */
    public static void call(Context context, String phone) {
        // ACTION_DIAL only fills in the dialer and needs no call permission; NEW_TASK lets a
        // non-Activity context start it.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void addTextToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is only the clip's label; the content is stored as plain text.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static Bitmap rotatingImageView(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Builds a bitmap of the whole source rotated with filtering; at 90 degrees width and
        // height swap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static String Bitmap2StrByBase64(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // JPEG at quality 100 drops any alpha; Base64.DEFAULT wraps the output into lines.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        return Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
    }

    public static void installApk(Context context, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 通过FileProvider授权安装（Android 7以上）。
     */
    public static void installApk(Context context, String apkPath, String providerAuthority) {
        Intent intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority must match a FileProvider declared in the manifest; the read grant lets
        // the installer open the content uri.
        intent.setDataAndType(FileProvider.getUriForFile(context, providerAuthority, new File(apkPath)), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}

/*
 * Offers an app update when str_version is a larger integer than the value SM.getVersionCode
 * returns, then downloads the APK and passes it to SM.installApk. The constructor calls
 * checkUpdate, which shows a non-cancelable prompt. Its confirm button builds progressDialog,
 * chooses str_save_path and sets file_apk, and only then calls download. download streams str_url
 * into file_apk on a new thread and reports to handler, which updates progressDialog on handler's
 * own thread. progressDialog and file_apk are shared by the listener, the worker thread and
 * handler, so download must not run before the confirm button has set them.
 */
package android.plus;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.androidquery.AQuery;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateManager {

    private Context context;
    private String str_version;
    private String str_title;
    private String str_context;
    private String str_url;
    private String str_save_path; //保存地址
    private String provider; //安装apk时使用的provider

    private AlertDialog.Builder alertBuilder;
    private ProgressDialog progressDialog;
    private File file_apk;
    private final int DOWNLOAD_LENGTH = 100; //下载开始
    private final int DOWNLOAD_PROGRESS = 101; //下载进度
    private final int DOWNLOAD_SUCCESS = 102; //下载成功
    private final int DOWNLOAD_FAIL = 103; //下载失败
    /**
     * When true, the prompt gets no cancel button, ignores outside touches, and its key listener
     * returns true for the back key, which consumes it and keeps the prompt open.
     */
    private boolean isForceUpdate = false;

    private AQuery aQuery;

    public UpdateManager(Context context, String str_version, String str_title, String str_context, String str_url, String str_save_path) {
        this(context, str_version, str_title, str_context, str_url, str_save_path, null);
    }

    public UpdateManager(Context context, String str_version, String str_title, String str_context, String str_url, String str_save_path, String provider) {
        this(context, str_version, str_title, str_context, str_url, str_save_path, provider, false);
    }

    /**
     * checkUpdate runs here, so constructing the object is what shows the prompt. The context must
     * be able to show dialogs, and str_version must be null, empty or a decimal integer, because
     * Integer.valueOf throws NumberFormatException on other text.
     */
    public UpdateManager(Context context, String str_version, String str_title, String str_context, String str_url, String str_save_path, String provider, boolean isForceUpdate) {
        this.context = context;
        this.str_version = str_version;
        this.str_title = str_title;
        this.str_context = str_context;
        this.str_url = str_url;
        this.str_save_path = str_save_path;
        this.provider = provider;
        this.isForceUpdate = isForceUpdate;
        checkUpdate();
    }

    public void checkUpdate() {
        // For example, "12" against an installed value of 11 shows the prompt. The "DIALOG"
        // preference is false while the prompt is up and is set true once either button is
        // pressed.
        if (str_version != null && !str_version.equals("") && Integer.valueOf(str_version) > SM.getVersionCode(context)) {
            SM.spSaveBoolean(context, "DIALOG", false);
            alertBuilder = new AlertDialog.Builder(context);
            alertBuilder.setTitle(str_title);
            alertBuilder.setMessage(str_context);
            alertBuilder.setPositiveButton("下载", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    SM.spSaveBoolean(context, "DIALOG", true);
                    progressDialog = new ProgressDialog(context);
                    progressDialog.setIcon(android.R.drawable.stat_sys_download);
                    progressDialog.setIndeterminate(false);
                    progressDialog.setTitle(str_title);
                    progressDialog.setCancelable(true);
                    //判断SD卡是否存在
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        FileUtil.createDir(str_save_path);
                    } else {
                        // Without mounted external storage, the app's internal files directory is
                        // used, and str_save_path is overwritten with it.
                        str_save_path = context.getFilesDir().getAbsolutePath();
                    }
                    progressDialog.setMessage("正在下载中，请稍等。");
                    // The file is named after the version, so "12" is saved as 12.apk in the save
                    // directory. A file already there is deleted first.
                    file_apk = new File(str_save_path, str_version + ".apk");
                    Log4Trace.e(str_save_path + "你");
                    if (file_apk.exists()) {
                        file_apk.delete();
                    }
                    progressDialog.show();
                    // download writes to file_apk and handler later uses progressDialog, so both
                    // are assigned above, before this call.
                    download();
                }
            });
            alertBuilder.setCancelable(false);
            if(!isForceUpdate) {
                alertBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SM.spSaveBoolean(context, "DIALOG", true);
                        dialog.dismiss();
                    }
                });
            }
            AlertDialog dialog = alertBuilder.show();
            if(isForceUpdate) {
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        return keyCode == KeyEvent.KEYCODE_BACK;
                    }
                });
            }
        }
    }

    /**
     * Built as a field initializer, so it binds to the Looper of the thread that constructs
     * UpdateManager. That thread must have a Looper, and every message from the worker thread is
     * handled there.
     */
    private Handler handler = new Handler() {
        // Holds the length sent with DOWNLOAD_LENGTH. When that length is -1 (unknown) or 0, only
        // the received amount is shown.
        private int length = 0;

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DOWNLOAD_LENGTH:
                    length = msg.arg1;
                    progressDialog.setTitle("正在奋力下载中，请稍等");
                    break;
                case DOWNLOAD_PROGRESS:
                    // arg1 is bytes received and arg2 is progress. For example, arg1 5242880 with
                    // length 10485760 and arg2 50 shows 5.00M/10.00M and 50%, while an unknown
                    // length shows only 5.00M.
                    progressDialog.setMessage("进度: " + String.format("%.2f", msg.arg1 / 1024f / 1024) + "M" + (length > 0 ? "/" + String.format("%.2f", length / 1024f / 1024f) + "M\n" + "百分比: " + msg.arg2 + "% " : ""));
                    break;
                case DOWNLOAD_SUCCESS:
                    progressDialog.dismiss();
                    // A null or empty provider picks the two-argument installApk call; otherwise
                    // provider is passed through.
                    if (TextUtils.isEmpty(provider)) {
                        SM.installApk(context, file_apk.getPath());
                    } else {
                        SM.installApk(context, file_apk.getPath(), provider);
                    }
                    break;
                case DOWNLOAD_FAIL:
                    progressDialog.dismiss();
                    // obj comes from String.valueOf, so it is never null, but it can be the text
                    // "null".
                    SM.toast(context, msg.obj.toString());
                    break;
                default:
                    break;
            }
        }
    };

    public void download() {
        new Thread() {
            public void run() {
                super.run();
                InputStream in = null;
                FileOutputStream out = null;
                try {
                    URL url = new URL(str_url);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    Log4Trace.e(file_apk + "长度");
                    // getContentLength returns -1 when the server sends no length, and that value
                    // is forwarded unchanged.
                    int length = conn.getContentLength();

                    Message msg = Message.obtain();
                    msg.what = DOWNLOAD_LENGTH;
                    msg.arg1 = length;
                    handler.sendMessage(msg);

                    in = conn.getInputStream();
                    out = new FileOutputStream(file_apk);
                    byte[] buffer = new byte[4096];
                    int len = 0;
                    int total = 0;
                    // Starts at -1 so that the first chunk always posts a progress message,
                    // because progress is at least 0.
                    int oldProgress = -1;
                    while ((len = in.read(buffer)) != -1) {
                        total += len;
                        out.write(buffer, 0, len);
                        // Without a content length the message is refreshed per whole MB received.
                        int progress = length > 0 ? (int) ((total / (float) length) * 100) : total / (1024 * 1024);
                        // A message is posted only when progress changes. With a known length of
                        // 10485760 bytes, that is about once every 104858 bytes.
                        if (oldProgress != progress) {
                            Message msg2 = new Message();
                            msg2.what = DOWNLOAD_PROGRESS;
                            msg2.arg1 = total;
                            msg2.arg2 = progress;
                            handler.sendMessage(msg2);
                            oldProgress = progress;
                        }
                    }
                    handler.sendEmptyMessage(DOWNLOAD_SUCCESS);
                } catch (Exception e) {
                    // Any exception, from URL parsing through reading and writing, ends in
                    // DOWNLOAD_FAIL instead of DOWNLOAD_SUCCESS.
                    Message msg = Message.obtain();
                    msg.what = DOWNLOAD_FAIL;
                    msg.obj = String.valueOf(e.getMessage());
                    handler.sendMessage(msg);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }.start();
    }

}

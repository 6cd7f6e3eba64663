// Stand-in for UpdateAppUtils' update dialog (package update), not served by any registry here: shows title, content and two buttons; "update" downloads the apk with DownloadManager.
package update;

import android.app.Activity;
import android.app.DownloadManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import model.UiConfig;

public class UpdateAppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final UpdateAppUtils utils = UpdateAppUtils.getInstance();
        UiConfig ui = utils.uiConfig;
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        if (ui.getUpdateLogoImgRes() != null) {
            ImageView logo = new ImageView(this);
            logo.setImageResource(ui.getUpdateLogoImgRes());
            root.addView(logo, new LinearLayout.LayoutParams(pad * 4, pad * 4));
        }
        TextView title = new TextView(this);
        title.setText(utils.title);
        title.setTextColor(ui.getTitleTextColor() != null ? ui.getTitleTextColor() : Color.BLACK);
        if (ui.getTitleTextSize() != null) title.setTextSize(ui.getTitleTextSize());
        root.addView(title);
        TextView content = new TextView(this);
        content.setText(utils.content);
        content.setTextColor(Color.DKGRAY);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(content);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout buttons = new LinearLayout(this);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(this);
        cancel.setText(ui.getCancelBtnText());
        cancel.setOnClickListener(v -> {
            if (utils.cancelListener == null || !utils.cancelListener.onClick()) finish();
        });
        Button update = new Button(this);
        update.setText("立即更新");
        if (ui.getUpdateBtnBgRes() != null) update.setBackgroundResource(ui.getUpdateBtnBgRes());
        update.setOnClickListener(v -> {
            if (utils.updateListener != null && utils.updateListener.onClick()) return;
            download(utils);
            finish();
        });
        buttons.addView(cancel);
        buttons.addView(update);
        root.addView(buttons);
        setContentView(root);
    }

    private void download(UpdateAppUtils utils) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(utils.apkUrl))
                .setTitle(utils.title)
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
        Toast.makeText(this, "正在下载新版本", Toast.LENGTH_SHORT).show();
    }
}

package com.welvetia.globalgood.activity;

import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TmpShotIssue8 {
    static void shot(Activity a, String name) throws Exception {
        for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 540, 960);
        Bitmap b = Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/issue8_" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }
    @Test public void shots() throws Exception {
        stubserver.StubServer.start();
        shot(Robolectric.buildActivity(MainActivity.class).setup().get(), "main");
        shot(Robolectric.buildActivity(ZhiHuiActivity.class, new Intent().putExtra("position", 1)).setup().get(), "zhihui");
        shot(Robolectric.buildActivity(VedionActivity.class, new Intent().putExtra("title", "东大门").putExtra("url", "rtmp://x/y")).setup().get(), "vedion");
        shot(Robolectric.buildActivity(WebviewActivity.class, new Intent().putExtra("url", "http://app.example/h5/two.html")).setup().get(), "web");
    }
}

/*
 * Turns views into bitmaps and writes bitmaps to files: one capture reuses a view's drawing cache,
 * another paints a whole scroll view into a new bitmap, and the static saver compresses any bitmap
 * to a path.
 */
package android.plus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ScrollView;

import java.io.FileOutputStream;

public class ScreenShot {

    public Bitmap takeViewShot(View v) {
        Bitmap bitmap = null;
        try {
            // Dropping the old cache first makes the rebuild reflect the view as it is now.
            v.destroyDrawingCache();
            v.setDrawingCacheEnabled(true);
            v.buildDrawingCache();
            bitmap = v.getDrawingCache();

        } catch (Exception e) {
            // A failure is only logged, so the caller gets null.
            Log4Trace.show(e);
        }

        return bitmap;
    }

    public Bitmap takeScrollViewShot(ScrollView v) {
        // Height is the sum of child heights, so content scrolled out of sight is drawn too; one
        // child 2400 px tall gives a 2400 px tall bitmap.
        int h = 0;
        for (int i = 0; i < v.getChildCount(); i++) {
            View childAt = v.getChildAt(i);
            h += childAt.getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    public static boolean saveBitmapToFile(Bitmap.CompressFormat format, int quality, Bitmap bitmap, String filePath) {
        // Returns false without writing when the bitmap or path is missing or the path is blank,
        // and false when the file could not be written.
        if (bitmap == null || filePath == null || filePath.trim().equals("")) {
            return false;
        }

        try (FileOutputStream foStream = new FileOutputStream(filePath)) {
            boolean saved = bitmap.compress(format, quality, foStream);
            foStream.flush();
            foStream.close();
            return saved;
        } catch (Exception e) {
            Log4Trace.show(e);
            return false;
        }

    }

}

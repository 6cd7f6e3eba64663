// Stand-in for face_deep's AndroidDetectUtils (deep.com.face_deep), a source module no registry serves: readies the camera for face frames (NV21 preview, continuous focus); no face detection engine.
package deep.com.face_deep;

import android.graphics.ImageFormat;
import android.hardware.Camera;

public class AndroidDetectUtils {
    private static AndroidDetectUtils instance;

    public static synchronized AndroidDetectUtils getInstance() {
        if (instance == null) instance = new AndroidDetectUtils();
        return instance;
    }

    public void setCameraParam(Camera camera) {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewFormat(ImageFormat.NV21);
        if (parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO))
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        camera.setParameters(parameters);
    }
}

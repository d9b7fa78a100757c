package unnamed;

import androidx.annotation.NonNull;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;

/**
 * Helper class used to get the camera control and CameraInfo from a Camera.
 */
public final class CameraHelper {

    /**
     * Both helpers pass the holder's result straight through and assume cameraHolder is not null.
     */
    @NonNull
    public static CameraControl getCameraControl(Camera cameraHolder) {
        return cameraHolder.getCameraControl();
    }

    @NonNull
    public static CameraInfo getCameraInfo(Camera cameraHolder) {
        return cameraHolder.getCameraInfo();
    }
}

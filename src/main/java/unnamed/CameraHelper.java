package unnamed;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraInfo;

/**
 * Helper class used to get the camera control and CameraInfo from a CameraHolder.
 */
public final class CameraHelper {

    /**
     * Both helpers pass the holder's result straight through and assume cameraHolder is not null.
     */
    @NonNull
    public static CameraControlHandle getCameraControl(CameraHolder cameraHolder) {
        return cameraHolder.getCameraControl();
    }

    @NonNull
    public static CameraInfo getCameraInfo(CameraHolder cameraHolder) {
        return cameraHolder.getCameraInfo();
    }
}

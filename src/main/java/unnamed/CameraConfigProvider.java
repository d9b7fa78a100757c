package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraConfig;

/**
 * Provides a {@link CameraConfig} to provide implementation that is related to {@link CameraInfo}.
 */
@RequiresApi
public interface CameraConfigProvider {
    /**
     * The instance of the CameraConfigProvider implementation.
     */
    CameraConfigProvider PROVIDER = CameraConfigFactory::createCameraConfig;

    /**
     * Creates a {@link CameraConfig} for a camera.
     *
     * @param cameraInfo    the camera info over which the config is to be created
     * @param context       the context is used to create config if needed
     * @return              a camera config
     */
    @Nullable
    CameraConfig createCameraConfig(@NonNull CameraInfo cameraInfo, @NonNull Context context);
}

/*
 * Keeps only the cameras whose lens-facing value equals the stored int, as a CameraX camera
 * filter.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.camera.core.CameraFilter;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.Identifier;
import androidx.core.util.Preconditions;

import java.util.ArrayList;
import java.util.List;

@RequiresApi
public class CameraIdFilter implements CameraFilter {
    /**
     * Compared against each camera's getLensFacing() value in filter; it is not matched against
     * any camera ID string.
     */
    public int cameraId;

    public CameraIdFilter(int cameraId) {
        this.cameraId = cameraId;
    }

    public int getCameraId() {
        return this.cameraId;
    }

    @NonNull
    @Override
    public List<CameraInfo> filter(@NonNull List<CameraInfo> list) {
        List<CameraInfo> result = new ArrayList<>();
        for (CameraInfo cameraInfo : list) {
            // Every entry must be a CameraInfoInternal; if one is not, checkArgument throws
            // IllegalArgumentException and the whole call fails.
            Preconditions.checkArgument(cameraInfo instanceof CameraInfoInternal, "The camera info doesn't contain internal implementation.");
            Integer lensFacing = ((CameraInfoInternal) cameraInfo).getLensFacing();
            // A camera reporting a null lens facing is dropped. Input order is kept, and an empty
            // list gives an empty result.
            if (lensFacing != null && lensFacing.intValue() == this.cameraId) {
                result.add(cameraInfo);
            }
        }
        return result;
    }

    @Override
    public Identifier getIdentifier() {
        return Identifier.create(this);
    }
}

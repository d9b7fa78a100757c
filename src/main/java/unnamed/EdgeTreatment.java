/*
 * Default edge shape: it draws a straight line to (length, 0), ignores center and interpolation,
 * and reports that no treatment is needed.
 */
package unnamed;

import androidx.annotation.NonNull;

public class EdgeTreatment {
    public void getEdgePath(float length, float center, float interpolation, @NonNull com.google.android.material.shape.ShapePath shapePath) {
        shapePath.lineTo(length, 0.0F);
    }

    public boolean isEdgeTreatmentNeeded() {
        return false;
    }
}

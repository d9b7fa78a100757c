/*
 * Receives camera frames from CameraX image analysis and hands each one to
 * CameraBindTask.onImageAnalyzed together with the activity it was built with. The three default
 * interface methods delegate to AnalyzerDefaults.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.bramenia.android.metis.camera.CameraActivity;
import com.bramenia.android.metis.camera.CameraBindTask;

public final class CameraAnalyzer implements ImageAnalysis.Analyzer {

    public final CameraActivity activity;

    public CameraAnalyzer(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public Size getDefaultTargetResolution() {
        return AnalyzerDefaults.getDefaultTargetResolution(this);
    }

    @Override
    public int getTargetCoordinateSystem() {
        return AnalyzerDefaults.getTargetCoordinateSystem(this);
    }

    @Override
    public void updateTransform(Matrix matrix) {
        AnalyzerDefaults.updateTransform(this, matrix);
    }

    @Override
    public final void analyze(ImageProxy image) {
        // Every frame goes to the static handler together with the activity passed to the
        // constructor.
        CameraBindTask.onImageAnalyzed(activity, image);
    }
}

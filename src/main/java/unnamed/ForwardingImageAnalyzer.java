package unnamed;

import android.graphics.Matrix;
import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

/**
 * Passes each frame to the wrapped analyzer. The other three methods are answered for this wrapper
 * itself, not for the wrapped one.
 */
public final class ForwardingImageAnalyzer implements ImageAnalysis.Analyzer {

    public final ImageAnalysis.Analyzer analyzer;

    public ForwardingImageAnalyzer(ImageAnalysis.Analyzer analyzer) {
        this.analyzer = analyzer;
    }

    @Override
    public Size getDefaultTargetResolution() {
        return fw2.b(this);
    }

    @Override
    public int getTargetCoordinateSystem() {
        return fw2.a(this);
    }

    @Override
    public void updateTransform(Matrix matrix) {
        fw2.c(this, matrix);
    }

    @Override
    public final void analyze(ImageProxy image) {
        ImageAnalysis.K(analyzer, image);
    }
}

/*
 * Wraps another ImageAnalysis.Analyzer and hands each frame to it. The resolution,
 * coordinate-system and transform methods call the interface defaults, not the wrapped analyzer's
 * versions, so only analyze is forwarded.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

public final class ForwardingImageAnalyzer implements ImageAnalysis.Analyzer {

    public final ImageAnalysis.Analyzer analyzer;

    public ForwardingImageAnalyzer(ImageAnalysis.Analyzer analyzer) {
        this.analyzer = analyzer;
    }

    @Override
    public Size getDefaultTargetResolution() {
        return ImageAnalysis.Analyzer.super.getDefaultTargetResolution();
    }

    @Override
    public int getTargetCoordinateSystem() {
        return ImageAnalysis.Analyzer.super.getTargetCoordinateSystem();
    }

    @Override
    public void updateTransform(Matrix matrix) {
        ImageAnalysis.Analyzer.super.updateTransform(matrix);
    }

    @Override
    public final void analyze(ImageProxy image) {
        // The ImageProxy is passed on unchanged, and this method does not close it.
        analyzer.analyze(image);
    }
}

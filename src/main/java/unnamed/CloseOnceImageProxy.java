/*
 * Wraps an ImageProxy so that the wrapped image is closed at most once, however often close() is
 * called.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.RequiresApi;
import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageProxy;

@RequiresApi
public final class CloseOnceImageProxy extends ForwardingImageProxy {
    @GuardedBy("this")
    public boolean closed = false;

    public CloseOnceImageProxy(ImageProxy imageProxy) {
        super(imageProxy);
    }

    @Override
    public synchronized void close() {
        // The method is synchronized, so two threads calling close() together cannot both reach
        // super.close().
        if (!this.closed) {
            this.closed = true;
            super.close();
        }
    }
}

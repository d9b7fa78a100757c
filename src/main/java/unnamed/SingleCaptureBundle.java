/*
 * Wraps one camera ImageProxy as a bundle that holds a single capture id. The id is read from the
 * image's tag bundle under a key the caller gives. The constructor rejects an image that has no
 * ImageInfo or no such tag. getImageProxy answers only for that one id, with an already completed
 * future, and close releases the wrapped image.
 */
package unnamed;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.impl.ImageProxyBundle;
import androidx.camera.core.impl.utils.futures.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.camera.core.ImageProxy;

import java.util.Collections;
import java.util.List;

@RequiresApi
public final class SingleCaptureBundle implements ImageProxyBundle {
    public final int mCaptureId;
    public final ImageProxy mImageProxy;

    public SingleCaptureBundle(@NonNull ImageProxy imageProxy, @NonNull String tagBundleKey) {
        ImageInfo imageInfo = imageProxy.getImageInfo();
        if (imageInfo != null) {
            // The tag value must be an Integer; any other type throws ClassCastException here.
            Integer tagValue = (Integer) imageInfo.getTagBundle().getTag(tagBundleKey);
            if (tagValue != null) {
                this.mCaptureId = tagValue.intValue();
                this.mImageProxy = imageProxy;
                return;
            }
            throw new IllegalArgumentException("ImageProxy has no associated tag");
        }
        throw new IllegalArgumentException("ImageProxy has no associated ImageInfo");
    }

    @Override
    @NonNull
    public List<Integer> getCaptureIds() {
        return Collections.singletonList(Integer.valueOf(this.mCaptureId));
    }

    @Override
    @NonNull
    public ListenableFuture<ImageProxy> getImageProxy(int captureId) {
        // A wrong id gives a failed future rather than a thrown exception, so the caller sees the
        // error when it reads the future.
        if (captureId != this.mCaptureId) {
            return Futures.immediateFailedFuture(new IllegalArgumentException("Capture id does not exist in the bundle"));
        }
        return Futures.immediateFuture(this.mImageProxy);
    }

    public void close() {
        this.mImageProxy.close();
    }
}

/*
 * Tracks how many bitmaps and how many bytes are registered, refusing any registration that would
 * pass either limit. tryPut adds a bitmap's count and byte size only when both fit; release
 * subtracts them again, and the releaser does that and then recycles the bitmap. All counters are
 * read and changed under the instance lock.
 */
package unnamed;

import android.graphics.Bitmap;

import com.facebook.common.internal.Preconditions;
import com.facebook.common.references.ResourceReleaser;
import com.facebook.imageutils.BitmapUtil;

import javax.annotation.concurrent.GuardedBy;

public class BoundedBitmapPool {

    public final ResourceReleaser<Bitmap> releaser;
    public final int maxBitmaps;
    public final int maxSize;

    @GuardedBy("this")
    public int bitmapCount;
    @GuardedBy("this")
    public long currentSize;

    public BoundedBitmapPool(int maxBitmaps, int maxSize) {

        Preconditions.checkArgument(maxBitmaps > 0);
        Preconditions.checkArgument(maxSize > 0);

        this.maxBitmaps = maxBitmaps;
        this.maxSize = maxSize;

        this.releaser = new ResourceReleaser<Bitmap>() {
            @Override
            public void release(Bitmap bitmap) {
                try {
                    // The finally block recycles the bitmap even when the accounting check throws.
                    BoundedBitmapPool.this.release(bitmap);
                } finally {
                    bitmap.recycle();
                }
            }
        };

    }

    public synchronized void release(Bitmap bitmap) {

        int size = BitmapUtil.getSizeInBytes(bitmap);
        // Unbalanced releases fail here: releasing with nothing registered throws
        // IllegalStateException, and a size above the running total throws
        // IllegalArgumentException.
        Preconditions.checkState(this.bitmapCount > 0, "No bitmaps registered.");
        Preconditions.checkArgument(size <= this.currentSize,
                "Bitmap size bigger than the total registered size: %d, %d",
                size, this.currentSize);

        this.currentSize -= size;
        --this.bitmapCount;

    }

    public synchronized int getBitmapCount() {
        return this.bitmapCount;
    }

    public synchronized int getMaxBitmaps() {
        return this.maxBitmaps;
    }

    public synchronized int getMaxSize() {
        return this.maxSize;
    }

    public synchronized long getCurrentSize() {
        return this.currentSize;
    }

    public synchronized boolean tryPut(Bitmap bitmap) {
        int size = BitmapUtil.getSizeInBytes(bitmap);
        // Example with maxBitmaps 2 and maxSize 100: after one 60-byte bitmap, a 50-byte one is
        // refused since 60 + 50 = 110 > 100, and the counters stay unchanged.
        if (this.bitmapCount < this.maxBitmaps && this.currentSize + size <= this.maxSize) {
            ++this.bitmapCount;
            this.currentSize += size;
            return true;
        } else {
            return false;
        }
    }

    public ResourceReleaser<Bitmap> getReleaser() {
        return this.releaser;
    }

}

/*
 * Holds one value through three separate soft references, so the garbage collector may reclaim it
 * under memory pressure while nothing else holds it strongly.
 */
package unnamed;

import java.lang.ref.SoftReference;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * 三层软引用缓存数据，内存不够时自动回收。
 */
public class TripleSoftReference<T> {
    public SoftReference<T> firstRef = null;
    public SoftReference<T> secondRef = null;
    public SoftReference<T> thirdRef = null;

    public void clear() {
        if (firstRef != null) {
            firstRef.clear();
            firstRef = null;
        }

        if (secondRef != null) {
            secondRef.clear();
            secondRef = null;
        }

        if (thirdRef != null) {
            thirdRef.clear();
            thirdRef = null;
        }
    }

    public void set(@Nonnull T t) {
        firstRef = new SoftReference<>(t);
        secondRef = new SoftReference<>(t);
        thirdRef = new SoftReference<>(t);
    }

    @Nullable
    public T get() {
        // Reads only the first reference. Returns null before any set, after clear, or once the
        // collector has reclaimed the value.
        return firstRef == null ? null : firstRef.get();
    }
}

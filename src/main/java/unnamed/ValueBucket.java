package unnamed;

import com.facebook.common.internal.Preconditions;
import com.facebook.common.logging.FLog;

import com.facebook.common.internal.VisibleForTesting;

import java.util.LinkedList;
import java.util.Queue;

import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * A bucket maintaining a linked list of a given length of items of type V.
 */
@NotThreadSafe
@VisibleForTesting
public class ValueBucket<V> {
    /**
     * Free items waiting for reuse, kept in first-in, first-out order.
     */
    public final Queue<V> freeList;
    public final int itemSize;
    public final int maxLength;

    /**
     * The number of items which have been allocated from this bucket and not released.
     */
    public int inUseCount;

    public final boolean allowNewItems;

    /**
     * Constructs an instance.
     */
    public ValueBucket(int itemSize, int maxLength, int inUseLength, boolean allowNewItems) {
        // inUseLength is the starting in-use count, for items handed out before this bucket was
        // created.
        Preconditions.checkState(itemSize > 0);
        Preconditions.checkState(maxLength >= 0);
        Preconditions.checkState(inUseLength >= 0);
        this.itemSize = itemSize;
        this.maxLength = maxLength;
        this.freeList = new LinkedList<>();
        this.inUseCount = inUseLength;
        this.allowNewItems = allowNewItems;
    }

    /**
     * Decrements the number of items being used from this bucket.
     */
    public void decrementInUseCount() {
        Preconditions.checkState(inUseCount > 0);
        inUseCount--;
    }

    /**
     * Gets a value from the bucket. May return null if no values are available.
     */
    @Deprecated
    @Nullable
    public V acquire() {
        // The in-use count grows only when an item was actually taken from the free list.
        V value = poll();
        if (value != null) {
            inUseCount++;
        }
        return value;
    }

    /**
     * Add a value to the bucket.
     */
    public void release(V value) {
        Assertions.checkNotNull(value);
        // When allowNewItems is true, releasing with nothing in use fails the assertion. Otherwise
        // the value is logged and dropped, and never added to the free list.
        if (allowNewItems) {
            Preconditions.checkState(inUseCount > 0);
            inUseCount--;
            addValue(value);
        } else {
            if (inUseCount > 0) {
                inUseCount--;
                addValue(value);
            } else {
                FLog.e(
                        "BUCKET",
                        "Tried to release value %s from an empty bucket!",
                        value);
            }
        }
    }

    public void addValue(V value) {
        freeList.add(value);
    }

    /**
     * Returns the number of free items in this bucket.
     */
    public int getSize() {
        return freeList.size();
    }

    /**
     * Returns the number of items being used from this bucket.
     */
    public int getInUseCount() {
        return inUseCount;
    }

    public void incrementInUse() {
        inUseCount++;
    }

    /**
     * Returns whether the length, plus number of currently in use items is bigger than the max size
     */
    public boolean isOverMaxSize() {
        // Counts free and in-use items together. Example: maxLength 4 with 3 in use and 2 free
        // gives 5 > 4, so the bucket is over.
        return inUseCount + getSize() > maxLength;
    }

    /**
     * Retrives a value from the bucket if possible.  May return null if it is empty
     */
    @Nullable
    public V poll() {
        return freeList.poll();
    }
}

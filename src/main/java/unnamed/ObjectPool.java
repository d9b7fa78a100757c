/*
 * Recycles TripleSoftReference wrappers. addValue wraps a value, reusing a wrapper from inUse when
 * one exists, and queues it on the inherited freeList. poll unwraps a queued value, clears the
 * wrapper and parks it in inUse for reuse. poll expects freeList to be non-empty, because it
 * dereferences the wrapper it takes. Not thread-safe.
 */
package unnamed;

import java.util.LinkedList;

import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class ObjectPool<V> extends ValueBucket<V> {

    public LinkedList<TripleSoftReference<V>> inUse = new LinkedList<>();

    public ObjectPool(int currTimestamp, int lastTimestamp, int dtTimestamp) {
        super(currTimestamp, lastTimestamp, dtTimestamp, false);
    }

    @Override
    public void addValue(V value) {
        TripleSoftReference<V> v = inUse.poll();
        if (v == null) {
            v = new TripleSoftReference<>();
        }
        v.set(value);
        ((java.util.Queue) freeList).add(v);
    }

    @Override
    public V poll() {
        TripleSoftReference<V> v = (TripleSoftReference<V>) freeList.poll();
        V value = v.get();
        v.clear();
        inUse.add(v);
        return value;
    }
}

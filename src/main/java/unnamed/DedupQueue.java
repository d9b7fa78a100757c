/*
 * First-in, first-out queue that refuses a value it already holds, found by an equals scan over
 * the list. pop returns null when the queue is empty.
 */
package unnamed;

import java.util.LinkedList;

public class DedupQueue<T> {
    public final LinkedList<T> items = new LinkedList<>();

    public boolean addIfAbsent(T value) {
        if (contains(value)) {
            return false;
        }
        return items.add(value);
    }

    public T pop() {
        return items.poll();
    }

    public void clear() {
        items.clear();
    }

    public final boolean contains(T item) {
        return items.contains(item);
    }
}

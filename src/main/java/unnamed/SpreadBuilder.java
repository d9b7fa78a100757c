/*
 * Collects call arguments into one list. Each addSpread flattens a whole array or sequence, each
 * add appends a single element, and toArray copies everything out in insertion order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class SpreadBuilder {
    public final ArrayList<Object> items;

    public SpreadBuilder(int size) {
        this.items = new ArrayList<>(size);
    }

    public void addSpread(Object spreadArgument) {
        if (spreadArgument == null) {
            return;
        }
        // Collection is tested before Iterable so that it takes the bulk addAll path. A primitive
        // array such as int[] is not an Object[], so it falls through to the exception.
        if (spreadArgument instanceof Object[]) {
            Object[] args = (Object[]) spreadArgument;
            if (args.length > 0) {
                items.ensureCapacity(items.size() + args.length);
                Collections.addAll(items, args);
            }
        } else if (spreadArgument instanceof Collection) {
            items.addAll((Collection) spreadArgument);
        } else if (spreadArgument instanceof Iterable) {
            for (Object o : (Iterable<?>) spreadArgument) {
                items.add(o);
            }
        } else if (spreadArgument instanceof Iterator) {
            Iterator<?> it = (Iterator<?>) spreadArgument;
            while (it.hasNext())
                items.add(it.next());
        } else {
            throw new UnsupportedOperationException("Don't know how to spread " + spreadArgument.getClass());
        }
    }

    public void add(Object element) {
        items.add(element);
    }

    public int size() {
        return items.size();
    }

    /**
     * Follows ArrayList.toArray: a typedArray that is large enough is filled and reused; otherwise
     * a new array of its runtime type is created.
     */
    public Object[] toArray(Object[] typedArray) {
        return items.toArray(typedArray);
    }
}

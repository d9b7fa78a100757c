/*
 * Two parallel lists keep the same length and order, so a class's position in classes is both its
 * view type and the index of its delegate. register adds a class or replaces its delegate. indexOf
 * resolves an item class to a position, and getDelegate turns that position back into a delegate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Item class to {@link ItemDelegate} registry of a multi-type list; the index of a registration
 * is the view type a {@link BaseItemAdapter} uses.
 */
public class MultiTypePool {
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<ItemDelegate<?, ?>> delegates = new ArrayList<>();

    /** A class registered again replaces its delegate. */
    public <T> MultiTypePool register(Class<T> clazz, ItemDelegate<? super T, ?> delegate) {
        int index = classes.indexOf(clazz);
        // Replacing the delegate in place keeps the class's view type unchanged.
        if (index >= 0) {
            delegates.set(index, delegate);
        } else {
            classes.add(clazz);
            delegates.add(delegate);
        }
        return this;
    }

    /** The view type for an item class: its own registration, else the first registered supertype, else -1. */
    public int indexOf(Class<?> clazz) {
        int index = classes.indexOf(clazz);
        if (index >= 0) return index;
        // Registration order settles ties: with Object and then CharSequence registered, a String
        // gets view type 0.
        for (int i = 0; i < classes.size(); i++) {
            if (classes.get(i).isAssignableFrom(clazz)) return i;
        }
        return -1;
    }

    public ItemDelegate<?, ?> getDelegate(int index) {
        return delegates.get(index);
    }
}

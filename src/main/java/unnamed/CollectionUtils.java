/*
 * Null-tolerant emptiness checks for collections and arrays. The array check delegates to
 * ArrayUtils, and the empty Mapper interface has one anonymous Integer-to-String instance.
 */
package unnamed;

import java.util.Collection;

public class CollectionUtils {

    public interface Mapper<T, R> {
    }

    public static final Mapper<Integer, String> defaultMapper = new Mapper<Integer, String>() {
    };

    @Deprecated
    public static boolean isCollectionEmpty(Collection<?> collection) {
        // A null collection counts as empty, so callers need no separate null check.
        if (collection == null || collection.size() == 0) {
            return true;
        }
        return false;
    }

    public static <T> boolean isArrayEmpty(T[] array) {
        return ArrayUtils.isEmpty(array);
    }
}

/*
 * Static wrappers over android.text.TextUtils; the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collection;

/** String helpers of the model code. */
public final class StringHelper {
    private StringHelper() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence s) {
        return TextUtils.isEmpty(s);
    }

    /** The items' strings joined with the separator; "" for an empty collection. */
    public static String join(Collection<?> items, String separator) {
        // Each item becomes text through toString, in the collection's iteration order.
        return TextUtils.join(separator, items);
    }
}

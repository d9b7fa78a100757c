/*
 * Writes a value to a file under Glide Options and reports the outcome as a boolean.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;

import java.io.File;

public interface Encoder<T> {
    /**
     * Writes t to file according to options; all three arguments must be non-null.
     */
    boolean encode(@NonNull T t, @NonNull File file, @NonNull Options options);
}

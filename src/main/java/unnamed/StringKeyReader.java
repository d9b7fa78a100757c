/*
 * Static helper that looks up a string option by key in an OptionReader using its STRING_OPTION
 * kind; both the key and the result may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class StringKeyReader<T> {
    @Nullable
    public static String readString(OptionReader buffer, @Nullable String key) {
        return buffer.retrieveOption(OptionReader.STRING_OPTION, key);
    }
}

/*
 * Exposes an optional name; NULL_NAMED is a shared instance whose name is always null.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public interface NamedObject {
    @Nullable
    String getName();

    static final NamedObject NULL_NAMED = new NamedObject() {
        @Nullable
        @Override
        public String getName() {
            return null;
        }
    };
}

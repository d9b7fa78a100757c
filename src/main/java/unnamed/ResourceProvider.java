/*
 * Supplies a ResourceValue on request; the result may be null.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public interface ResourceProvider {
    @Nullable
    ResourceValue getResource();
}

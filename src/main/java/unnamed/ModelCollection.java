/*
 * A named, identified model that exposes its items as a non-null list.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ModelCollection extends Named2, Identified {
    @NotNull
    List<Item> getItems();
}

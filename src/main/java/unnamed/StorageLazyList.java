/*
 * LazyListBase built from a storage manager and a list-producing function; its isEmpty answers
 * false without computing the list.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class StorageLazyList extends LazyListBase {
  public StorageLazyList(@NotNull StorageManager storageManager, @NotNull Function0<? extends List<? extends Item>> compute) {
    super(storageManager, compute);
  }

  @Override
  public boolean isEmpty() {
    return false;
  }
}

/*
 * Walks a throwable's cause chain and returns the last throwable in it.
 */
package unnamed;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;

@ApiStatus.Internal
public final class RootCauseFinder {
   @NotNull
   public static Throwable getRootCause(@NotNull Throwable throwable) {
      io.sentry.util.Objects.requireNonNull(throwable, "throwable cannot be null");

      Throwable current = throwable;
      // The loop stops at a null cause or a self-cause. For example, A caused by B, with B having
      // no cause, returns B.
      for(; current.getCause() != null && current.getCause() != current; current = current.getCause()) {
      }

      return current;
   }
}

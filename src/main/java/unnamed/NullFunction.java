/*
 * Provides one shared one-argument function that returns null for any input, null included, typed
 * as Void.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public final class NullFunction extends Lambda implements Function1 {
   public static final NullFunction INSTANCE = new NullFunction();

   public NullFunction() {
      super(1);
   }

   @Override
   @Nullable
   public final Void invoke(@Nullable Object value) {
      return null;
   }
}

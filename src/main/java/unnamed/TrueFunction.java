/*
 * Provides one shared one-argument predicate that returns Boolean.TRUE for any input, null
 * included; LambdaFunctionsKt exposes it as TRUE_PREDICATE.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrueFunction extends Lambda<Boolean> implements Function1<Object, Boolean> {
   public static final TrueFunction INSTANCE = new TrueFunction();

   public TrueFunction() {
      super(1);
   }

   @Override
   @NotNull
   public final Boolean invoke(@Nullable Object value) {
      return Boolean.TRUE;
   }
}

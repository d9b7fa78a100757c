package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

/**
 * Returns its argument unchanged, null included; arity is 1 to match Function1.
 */
public final class IdentityFunction extends Lambda<Object> implements Function1<Object, Object> {
   public static final IdentityFunction INSTANCE = new IdentityFunction();

   public IdentityFunction() {
      super(1);
   }

   @Override
   @Nullable
   public final Object invoke(@Nullable Object value) {
      return value;
   }
}

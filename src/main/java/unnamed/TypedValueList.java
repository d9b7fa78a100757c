/*
 * Array constant whose element type is given directly. The type is stored for getType and also
 * wrapped in a provider passed to ArrayValue, so the base class's per-module type lookup returns
 * the same type.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ArrayValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class TypedValueList extends ArrayValue {
   @NotNull
   public final KotlinType type;

   public TypedValueList(@NotNull List<? extends ConstantValue<?>> value, @NotNull KotlinType type) {
      // The provider is created before the null checks run, because the super call must come
      // first; a null type is rejected only afterwards.
      super(value, new TypedValueList$ConstantTypeProvider(type));
      Intrinsics.checkNotNullParameter(value, "value");
      Intrinsics.checkNotNullParameter(type, "type");
      this.type = type;
   }

   @NotNull
   public final KotlinType getType() {
      return this.type;
   }
}

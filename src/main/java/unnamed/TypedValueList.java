package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A list constant whose type is fixed at construction. Its type provider ignores the module and
 * returns that type.
 */
public final class TypedValueList extends ListConstantValue {
   @NotNull
   public final ImageType type;

   public TypedValueList(@NotNull List<? extends ConstantValue<?>> value, @NotNull ImageType type) {
      super(value, new TypedValueList$ConstantTypeProvider(type));
      Intrinsics.checkNotNullParameter(value, "value");
      Intrinsics.checkNotNullParameter(type, "type");
      this.type = type;
   }

   @NotNull
   public final ImageType getType() {
      return this.type;
   }
}

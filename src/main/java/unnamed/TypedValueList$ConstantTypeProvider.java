package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Returns the captured type for any ModuleContext. The argument is only null-checked.
 */
public final class TypedValueList$ConstantTypeProvider extends Lambda<ImageType> implements Function1<ModuleContext, ImageType> {
   public final ImageType type;

   public TypedValueList$ConstantTypeProvider(ImageType type) {
      super(1);
      this.type = type;
   }

   @Override
   @NotNull
   public final ImageType invoke(@NotNull ModuleContext it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return this.type;
   }
}

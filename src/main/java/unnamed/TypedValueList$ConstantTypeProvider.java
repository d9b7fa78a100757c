/*
 * Supplies the type function that TypedValueList hands to ArrayValue, so an array constant built
 * with an already known KotlinType reports that type without consulting the module. The type is
 * fixed per instance at construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Returns the captured type for any ModuleDescriptor. The argument is only null-checked.
 */
public final class TypedValueList$ConstantTypeProvider extends Lambda<KotlinType> implements Function1<ModuleDescriptor, KotlinType> {
   public final KotlinType type;

   public TypedValueList$ConstantTypeProvider(KotlinType type) {
      super(1);
      this.type = type;
   }

   @Override
   @NotNull
   public final KotlinType invoke(@NotNull ModuleDescriptor it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return this.type;
   }
}

package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Filter in getAllTypeParameters. Type aliases among the walked callable parents contribute no
 * type parameters.
 */
public final class TypeParameterUtilsKt$IsNotTypeAliasPredicate extends Lambda<Boolean> implements Function1<DeclarationDescriptor, Boolean> {
   public static final TypeParameterUtilsKt$IsNotTypeAliasPredicate INSTANCE = new TypeParameterUtilsKt$IsNotTypeAliasPredicate();

   public TypeParameterUtilsKt$IsNotTypeAliasPredicate() {
      super(1);
   }

   @Override
   @NotNull
   public final Boolean invoke(@NotNull DeclarationDescriptor it) {
      Intrinsics.checkNotNullParameter(it, "it");
      boolean isNotTypeAlias;
      if (!(it instanceof TypeAliasDescriptor)) {
         isNotTypeAlias = true;
      } else {
         isNotTypeAlias = false;
      }

      return isNotTypeAlias;
   }
}

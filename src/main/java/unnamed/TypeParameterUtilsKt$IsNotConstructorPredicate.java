/*
 * A single-argument predicate that answers true for any declaration descriptor that is not a
 * ConstructorDescriptor and false for a constructor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Filter in getAllTypeParameters. Constructors among the walked callable parents contribute no
 * type parameters; their class's parameters are added from the containing class.
 */
public final class TypeParameterUtilsKt$IsNotConstructorPredicate extends Lambda<Boolean> implements Function1<DeclarationDescriptor, Boolean> {
   /**
    * It holds no state, so one shared instance serves every caller.
    */
   public static final TypeParameterUtilsKt$IsNotConstructorPredicate INSTANCE = new TypeParameterUtilsKt$IsNotConstructorPredicate();

   public TypeParameterUtilsKt$IsNotConstructorPredicate() {
      super(1);
   }

   @Override
   @NotNull
   public final Boolean invoke(@NotNull DeclarationDescriptor it) {
      // A null argument fails at once, reporting the parameter name "it".
      Intrinsics.checkNotNullParameter(it, "it");
      boolean isNotConstructor;
      // Subclasses of ConstructorDescriptor are caught by instanceof as well, so they also give
      // false.
      if (!(it instanceof ConstructorDescriptor)) {
         isNotConstructor = true;
      } else {
         isNotConstructor = false;
      }

      return isNotConstructor;
   }
}

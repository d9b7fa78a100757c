/*
 * Singleton function object that returns true exactly when the given declaration is a
 * CallableDescriptor, and false for every other descriptor. A null argument is rejected by the
 * Kotlin parameter check. getAllTypeParameters passes it to takeWhile, so its walk over parent
 * declarations stops at the first parent that is not callable.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class TypeParameterUtilsKt$IsCallableDescriptorPredicate extends Lambda<Boolean> implements Function1<DeclarationDescriptor, Boolean> {
   public static final TypeParameterUtilsKt$IsCallableDescriptorPredicate INSTANCE = new TypeParameterUtilsKt$IsCallableDescriptorPredicate();

   public TypeParameterUtilsKt$IsCallableDescriptorPredicate() {
      super(1);
   }

   @Override
   @NotNull
   public final Boolean invoke(@NotNull DeclarationDescriptor it) {
      Intrinsics.checkNotNullParameter(it, "it");
      boolean isCallable;
      if (it instanceof CallableDescriptor) {
         isCallable = true;
      } else {
         isCallable = false;
      }

      return isCallable;
   }
}

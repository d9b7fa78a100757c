/*
 * Singleton function object that maps a declaration to a lazy sequence over its type parameters,
 * in the order getTypeParameters lists them. It casts the argument to CallableDescriptor without a
 * check, so any other descriptor throws ClassCastException. In getAllTypeParameters it receives
 * only parents that already passed the callable filter, which makes the cast hold. Null arguments
 * and a null parameter list are rejected by the Kotlin checks.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.sequences.Sequence;
import kotlin.jvm.internal.Lambda;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class TypeParameterUtilsKt$TypeParameterListMapper extends Lambda<Sequence<? extends TypeParameterDescriptor>> implements Function1<DeclarationDescriptor, Sequence<? extends TypeParameterDescriptor>> {
   public static final TypeParameterUtilsKt$TypeParameterListMapper INSTANCE = new TypeParameterUtilsKt$TypeParameterListMapper();

   public TypeParameterUtilsKt$TypeParameterListMapper() {
      super(1);
   }

   @Override
   @NotNull
   public final Sequence<TypeParameterDescriptor> invoke(@NotNull DeclarationDescriptor it) {
      Intrinsics.checkNotNullParameter(it, "it");
      List<TypeParameterDescriptor> typeParameters = ((CallableDescriptor)it).getTypeParameters();
      Intrinsics.checkNotNullExpressionValue(typeParameters, "it as CallableDescriptor).typeParameters");
      return CollectionsKt.asSequence(typeParameters);
   }
}

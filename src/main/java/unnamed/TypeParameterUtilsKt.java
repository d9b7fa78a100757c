/*
 * Computes type-parameter data for classifiers whose type arguments span nested declarations.
 * buildOuterType splits a type's argument list into one segment per nesting level, starting with
 * the innermost classifier and recursing outward through the containing classifiers.
 * getAllTypeParameters returns a declaration's own parameters followed by wrapped copies of those
 * visible from enclosing callables and from the nearest enclosing class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TypeParameterUtilsKt {
   /**
    * Starts at argument offset 0 with the classifier behind the type's constructor; returns null
    * when that classifier is not a ClassifierWithTypeParameters.
    */
   @Nullable
   public static final InnerTypeInfo buildOuterType(@NotNull ImageType imageType) {
      Intrinsics.checkNotNullParameter(imageType, "<this>");
      ClassifierDescriptor descriptor = imageType.getConstructor().getDeclarationDescriptor();
      return buildOuterTypeRecursive(imageType, descriptor instanceof ClassifierWithTypeParameters ? (ClassifierWithTypeParameters)descriptor : null, 0);
   }

   /**
    * Consumes arguments from index from onward. Example: for Outer<A>.Inner<B, C> with arguments
    * [B, C, A], Inner has from 0 and to 2 and takes [B, C]; Outer, not inner, then starts at 2 and
    * takes the rest, [A].
    */
   public static final InnerTypeInfo buildOuterTypeRecursive(ImageType imageType, ClassifierWithTypeParameters declaration, int from) {
      if (declaration != null) {
         // An error classifier yields null, which also drops the outer chain of any inner class
         // that recursed into it.
         if (ErrorTypes.isError(declaration)) {
            return null;
         } else {
            int to = from + declaration.getDeclaredTypeParameters().size();
            if (!declaration.isInner()) {
               // A count mismatch is only reported; the segment still runs from from to the end of
               // the arguments.
               if (to != imageType.getArguments().size()) {
                  TypeErrors.reportArgumentCountMismatch(declaration);
               }

               return new InnerTypeInfo(declaration, imageType.getArguments().subList(from, imageType.getArguments().size()), null);
            } else {
               List<TypeProjection> arguments = imageType.getArguments().subList(from, to);
               DeclarationDescriptor container = declaration.getContainingDeclaration();

               ClassifierWithTypeParameters outer;
               // A container that is not a classifier ends the chain: the recursive call gets null
               // and returns null.
               if (container instanceof ClassifierWithTypeParameters) {
                  outer = (ClassifierWithTypeParameters)container;
               } else {
                  outer = null;
               }

               return new InnerTypeInfo(declaration, arguments, buildOuterTypeRecursive(imageType, outer, to));
            }
         }
      } else {
         return null;
      }
   }

   /**
    * Declarations that are neither inner nor nested in a callable return their declared list
    * unchanged.
    */
   @NotNull
   public static final List<TypeParameterDescriptor> getAllTypeParameters(@NotNull ClassifierWithTypeParameters declaration) {
      Intrinsics.checkNotNullParameter(declaration, "<this>");
      List<TypeParameterDescriptor> declaredParameters = declaration.getDeclaredTypeParameters();
      Intrinsics.checkNotNullExpressionValue(declaredParameters, "declaredTypeParameters");
      if (!declaration.isInner() && !(declaration.getContainingDeclaration() instanceof CallableDescriptor)) {
         return declaredParameters;
      } else {
         // Walks parents while they are callables and skips constructors. Each callable's
         // parameters are collected in walk order.
         List parentParameters = SequenceUtils.toList(SequenceUtils.flatMap(SequenceUtils.filter(SequenceUtils.takeWhile(DescriptorHierarchy.parents(declaration), TypeParameterUtilsKt$IsCallableDescriptorPredicate.INSTANCE), TypeParameterUtilsKt$IsNotConstructorPredicate.INSTANCE), TypeParameterUtilsKt$TypeParameterListMapper.INSTANCE));
         // A second walk over the parents finds the nearest enclosing ClassDescriptor, however
         // many callables lie in between.
         Iterator<DeclarationDescriptor> iterator = DescriptorHierarchy.parents(declaration).iterator();

         Object found;
         while(true) {
            if (!iterator.hasNext()) {
               found = null;
               break;
            }

            Object candidate = iterator.next();
            if (candidate instanceof ClassDescriptor) {
               found = candidate;
               break;
            }
         }

         ClassifierDescriptor containingClass = (ClassDescriptor)found;
         List classParameters = null;
         if (containingClass != null) {
            TypeConstructor typeConstructor = containingClass.getTypeConstructor();
            if (typeConstructor != null) {
               classParameters = typeConstructor.getParameters();
            }
         }

         // No enclosing class, or a type constructor without parameters, counts as an empty list.
         if (classParameters == null) {
            classParameters = kotlin.collections.CollectionsKt.emptyList();
         }

         // When nothing is inherited, only the declared parameters are returned.
         if (parentParameters.isEmpty() && classParameters.isEmpty()) {
            List<TypeParameterDescriptor> ownParameters = declaration.getDeclaredTypeParameters();
            Intrinsics.checkNotNullExpressionValue(ownParameters, "declaredTypeParameters");
            return ownParameters;
         } else {
            // Inherited order is the callable parameters in walk order, then the class parameters.
            // Each is wrapped with this declaration and the declared count, so with 2 declared and
            // 3 inherited parameters the result has 5 entries and every wrapper gets 2.
            Iterable inheritedParameters = ListUtils.plus(parentParameters, classParameters);
            Collection wrapped = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(inheritedParameters, 10));

            for (TypeParameterDescriptor parameter : (Iterable<TypeParameterDescriptor>)inheritedParameters) {
               Intrinsics.checkNotNullExpressionValue(parameter, "it");
               wrapped.add(wrapTypeParameter(parameter, declaration, declaredParameters.size()));
            }

            // Declared parameters come first, so they keep indices 0 to n-1 and inherited ones
            // follow.
            return ListUtils.plus(declaredParameters, wrapped);
         }
      }
   }

   /**
    * The third argument is the number of declared parameters, as getAllTypeParameters passes it.
    */
   public static final InheritedTypeParameter wrapTypeParameter(TypeParameterDescriptor typeParameter, DeclarationDescriptor containingDeclaration, int containerContextDepth) {
      return new InheritedTypeParameter(typeParameter, containingDeclaration, containerContextDepth);
   }
}

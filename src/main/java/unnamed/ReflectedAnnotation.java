/*
 * Wraps a live java.lang.annotation.Annotation as an annotation descriptor. The class and class
 * identifier come from the annotation's type through JvmClassMapping, and arguments come from
 * calling each element method on the instance. Two wrappers are equal only when they hold the very
 * same annotation object.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReflectedAnnotation extends AnnotationDescriptorBase implements AnnotationContainer {
   @NotNull
   public final Annotation annotation;

   public ReflectedAnnotation(@NotNull Annotation annotation) {
      super();
      Intrinsics.checkNotNullParameter(annotation, "annotation");
      this.annotation = annotation;
   }

   @NotNull
   public final Annotation getAnnotation() {
      return this.annotation;
   }

   @Override
   @NotNull
   public ReflectedClass getAnnotationClass() {
      // A new ReflectedClass is built on each call; nothing is cached.
      return new ReflectedClass(JvmClassMapping.javaClass(JvmClassMapping.annotationClass(this.annotation)));
   }

   @Override
   public boolean isFromSource() {
      return false;
   }

   @Override
   @NotNull
   public Collection<AnnotationArgument> getArguments() {
      try {
         // An annotation type's elements are its declared methods; reflection returns them in no
         // fixed order, so argument order is not guaranteed.
         Method[] declaredMethods = JvmClassMapping.javaClass(JvmClassMapping.annotationClass(this.annotation)).getDeclaredMethods();
         Intrinsics.checkNotNullExpressionValue(declaredMethods, "annotation.annotationClass.java.declaredMethods");
         Collection<AnnotationArgument> arguments = new ArrayList<>(declaredMethods.length);
         for (Method method : declaredMethods) {
            ReflectedAnnotationArgument.Companion companion = ReflectedAnnotationArgument.Companion;
            Object value = method.invoke(this.annotation);
            // Element values of a real annotation are never null; the Kotlin check would throw if
            // one were.
            Intrinsics.checkNotNullExpressionValue(value, "method.invoke(annotation)");
            arguments.add(companion.create(value, Name.identifier(method.getName())));
         }
         return arguments;
      } catch (Throwable thrown) {
         // Reflection failures such as IllegalAccessException or InvocationTargetException leave
         // unchanged and unchecked.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public boolean equals(@Nullable Object other) {
      boolean isSame;
      // Reference comparison, not Annotation.equals: equal annotations from different places give
      // unequal wrappers, and hashCode uses the identity hash to match.
      if (other instanceof ReflectedAnnotation && this.annotation == ((ReflectedAnnotation)other).annotation) {
         isSame = true;
      } else {
         isSame = false;
      }

      return isSame;
   }

   @Override
   public int hashCode() {
      return System.identityHashCode(this.annotation);
   }

   @Override
   @NotNull
   public ClassIdentifier getClassIdentifier() {
      return ClassIdentifiers.of(JvmClassMapping.javaClass(JvmClassMapping.annotationClass(this.annotation)));
   }

   @Override
   public boolean isUnresolved() {
      return false;
   }

   @Override
   @NotNull
   public String toString() {
      String className = ReflectedAnnotation.class.getName();
      return className + ": " + this.annotation;
   }

   // rethrows the checked exceptions of reflective calls without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Returns RuntimeException only so callers can write throw sneakyThrow(...); it never
      // returns, and erasure lets any Throwable pass the cast.
      throw (T) thrown;
   }
}

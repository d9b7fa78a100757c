/*
 * Wraps a Kotlin property reference with no bound receiver (first constructor) or a given receiver
 * (second), and reads the value through reflection: get asks the base class for the reflected
 * callable and calls it with no arguments.
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.PropertyReference0;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class ReflectedValue extends PropertyReference0 {
   public ReflectedValue(KDeclarationContainer owner, String name, String signature) {
      // Owner must implement ClassBasedDeclarationContainer; flag 0 is passed for a KClass owner and 1 for any
      // other.
      super(CallableReference.NO_RECEIVER, ((ClassBasedDeclarationContainer) owner).getJClass(), name, signature, owner instanceof KClass ? 0 : 1);
   }

   @SinceKotlin(version = "1.4")
   public ReflectedValue(Object receiver, Class ownerClass, String name, String signature, int flags) {
      super(receiver, ownerClass, name, signature, flags);
   }

   @Override
   public Object get() {
      return getReflected().call();
   }
}

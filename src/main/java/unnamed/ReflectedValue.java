package unnamed;

import kotlin.SinceKotlin;

public class ReflectedValue extends PropertyRefBase {
   public ReflectedValue(DeclarationContainer owner, String name, String signature) {
      // Owner must implement ClassProvider; flag 0 is passed for a KClassRef owner and 1 for any
      // other.
      super(CallableRef.NO_RECEIVER, ((ClassProvider) owner).getTargetClass(), name, signature, owner instanceof KClassRef ? 0 : 1);
   }

   @SinceKotlin
   public ReflectedValue(Object receiver, Class ownerClass, String name, String signature, int flags) {
      super(receiver, ownerClass, name, signature, flags);
   }

   @Override
   public Object get() {
      // Reads the value by calling the reflected property object.
      return getReflected().call();
   }
}

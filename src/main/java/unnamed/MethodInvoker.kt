/*
 * Calls declared static methods and reads private fields through reflection.
 */
package unnamed

/** Reflection helpers: call a (static) method by name and read a private field, searching superclasses. */
object MethodInvoker {
    @JvmStatic fun invokeStaticMethod(clazz: Class<*>, name: String, types: Array<Class<*>?>, args: Array<Any?>): Any? =
        invoke(clazz, name, types, args)

    @JvmStatic fun invoke(clazz: Class<*>, name: String, types: Array<Class<*>?>, args: Array<Any?>): Any? {
        // A null entry in types is replaced with Any::class.java, so it matches only an Object
        // parameter. getDeclaredMethod searches clazz itself and not its superclasses.
        val m = clazz.getDeclaredMethod(name, *types.map { it ?: Any::class.java }.toTypedArray())
        m.isAccessible = true
        // The target is null, so only static methods can be called; an instance method throws
        // NullPointerException.
        return m.invoke(null, *args)
    }

    @JvmStatic fun getField(target: Any, name: String): Any? {
        var c: Class<*>? = target.javaClass
        while (c != null) {
            try {
                // The nearest class that declares the name wins, walking up from the runtime
                // class.
                return c.getDeclaredField(name).apply { isAccessible = true }.get(target)
            } catch (e: NoSuchFieldException) {
                c = c.superclass
            }
        }
        // Reached only after Object has been searched without a match.
        throw NoSuchFieldException(name)
    }
}

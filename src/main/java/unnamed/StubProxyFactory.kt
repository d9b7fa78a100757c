/*
 * Builds dynamic proxy stubs for an interface whose methods do nothing and return a default: zero
 * or false for primitives, an empty string when String fits the return type, and null otherwise.
 */
package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

object StubProxyFactory {

    @JvmStatic
    fun <T> createStub(clazz: Class<T>): T {
        // clazz must be an interface, because Proxy implements only interfaces.
        @Suppress("UNCHECKED_CAST")
        return Proxy.newProxyInstance(
            clazz.classLoader,
            arrayOf(clazz),
            createInvocationHandler()
        ) as T
    }

    private fun createInvocationHandler(): InvocationHandler {
        return InvocationHandler { _: Any?, method: Method?, _: Array<Any>? ->
            buildDefaultReturnValue(method)
        }
    }

    private fun buildDefaultReturnValue(method: Method?): Any? {
        if (method == null) return null
        val type = method.returnType
        // A primitive return cannot take null, since unboxing it throws, so each primitive type
        // gets its zero.
        if (type.isPrimitive) {
            return when (type) {
                Int::class.javaPrimitiveType -> 0
                Short::class.javaPrimitiveType -> 0.toShort()
                Long::class.javaPrimitiveType -> 0L
                Double::class.javaPrimitiveType -> 0.0
                Float::class.javaPrimitiveType -> 0.0f
                Boolean::class.javaPrimitiveType -> false
                Byte::class.javaPrimitiveType -> 0.toByte()
                Char::class.javaPrimitiveType -> 0.toChar()
                else -> 0
            }
        }
        // isAssignableFrom also matches supertypes of String, so methods declared to return Object
        // or CharSequence also get an empty string.
        if (type.isAssignableFrom(String::class.java)) {
            return ""
        }
        return null
    }
}

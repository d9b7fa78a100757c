/*
 * Wraps a reflective Method as a MemberCaller in two forms, and both run checkArguments before
 * invoking. BoundInvoker calls the method on a fixed receiver and declares no parameter types.
 * StaticInvoker declares the declaring class as its only parameter type.
 */
package unnamed

import java.lang.reflect.Method
import java.lang.reflect.Type

internal sealed class MethodInvoker2(
    @JvmField public val method: Method,
    final override val parameterTypes: List<Type>
) : MemberCaller<Method> {

    final override val returnType: Type = method.returnType

    fun invokeMethod(instance: Any?, args: Array<Any?>): Any? = method.invoke(instance, *args)

    final override val member: Method?
        get() = null

    class BoundInvoker(method: Method, @JvmField val boundReceiver: Any?) :
        MethodInvoker2(method, emptyList()), Marker3 {
        override fun call(args: Array<Any?>): Any? {
            checkArguments(args)
            return invokeMethod(boundReceiver, args)
        }
    }

    class StaticInvoker(method: Method) :
        MethodInvoker2(method, listOf(method.declaringClass)) {
        override fun call(args: Array<Any?>): Any? {
            checkArguments(args)
            // The first argument is the receiver; for example, args [obj, a, b] invoke the method
            // on obj with [a, b], and a one-element array passes no arguments.
            val otherArgs = if (args.size <= 1) emptyArray<Any?>() else args.copyOfRange(1, args.size)
            return invokeMethod(args[0], otherArgs)
        }
    }
}

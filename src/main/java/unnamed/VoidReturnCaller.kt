/*
 * A Caller for a void, parameterless declaration with no member; calling it always throws
 * UnsupportedOperationException.
 */
package unnamed

import java.lang.reflect.Type

internal object VoidReturnCaller : Caller {
    override val returnType: Type
        get() = Void.TYPE
    override val parameterTypes: List<Type>
        get() = emptyList()
    override val member: Nothing?
        get() = null

    override fun call(args: Array<Any?>): Any? = throw UnsupportedOperationException(
        "call/callBy are not supported for this declaration."
    )
}

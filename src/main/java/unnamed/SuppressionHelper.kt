/*
 * Records suppressed exceptions through reflection. Throwable's addSuppressed and getSuppressed
 * methods are looked up once and reused. createHandler supplies a DefaultHandler, and subclasses
 * can override both members.
 */
package unnamed

import java.lang.reflect.Method

public open class SuppressionHelper {
    open fun addSuppressed(cause: kotlin.Throwable, exception: kotlin.Throwable) {
        // If the method was not found, the call is skipped and nothing is recorded.
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }
    open fun createHandler(): HandlerBase {
        return DefaultHandler()
    }
    public object SuppressedMethods {
        @JvmField
        val addSuppressedMethod: Method?

        @JvmField
        val getSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            addSuppressedMethod = methods.firstOrNull {
                it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
            }
            getSuppressedMethod = methods.firstOrNull { it.name == "getSuppressed" }
        }
    }
}

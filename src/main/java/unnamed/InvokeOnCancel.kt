/*
 * Adapts a lambda into a CancelHandler that receives the cause, possibly null; toString shows the
 * lambda class and this wrapper's address.
 */
package unnamed

import kotlin.Unit

internal class InvokeOnCancel(private val handler: (Throwable?) -> Unit) : CancelHandler() {
    override fun invoke(cause: Throwable?) {
        handler.invoke(cause)
    }

    override fun toString(): String {
        return "InvokeOnCancel[${CoroutineDebugUtils.classSimpleName(handler)}@${CoroutineDebugUtils.hexAddress(this)}]"
    }

}

/*
 * Resets the item's hideSerialNumber to false only when invoked with a null throwable.
 */
package unnamed

import kotlin.Unit

class HideSerialNumberHandler(private val item: ChatItemBase) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        if (e == null) {
            item.hideSerialNumber = false
        }
    }
}

/*
 * Wraps an item action callback, exposed as a plain Java field.
 */
package unnamed

import kotlin.jvm.JvmField

class WaiterEb(@JvmField val waiter: ItemActionCallback) {
    override fun toString(): String {
        return "WaiterEB($waiter)"
    }
}

/*
 * A checkable item that carries optional typed arguments and an overridable trigger string.
 */
package unnamed

open class TriggerEvent<T>(val arguments: T? = null, open val trigger: String? = null) : CheckableItem()

/*
 * Base for an effect that turns an affected value into a result.
 */
package unnamed

internal abstract class Effect {
    abstract fun apply(affected: Any?): Any?

    override fun toString(): String =
        "$classSimpleName@$hexAddress"
}

/*
 * Declares a singleton UniLogger subclass whose label is Exp.
 */
package unnamed

object ExpMode : UniLogger() {
    override fun label() = "Exp"
}

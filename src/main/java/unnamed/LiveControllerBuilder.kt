/*
 * A single-method factory, and implementations decide how the VideoController is made.
 */
package unnamed

/** Builds the live engine controller (the @LiveController module of a room holder). */
interface LiveControllerBuilder {
    fun build(): VideoController
}

/*
 * Implementers provide the name through one read-only property.
 */
package unnamed

/**
 * Anything that exposes a display name as a string.
 */
interface HomeTab {
    val name: String
}

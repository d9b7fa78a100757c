/*
 * Exposes one read-only text that implementers provide.
 */
package unnamed

/**
 * A holder of one text, the supertype TextHolder declares.
 */
interface TextSource {
    val text: String
}

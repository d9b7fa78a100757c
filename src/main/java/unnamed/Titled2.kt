package unnamed

/**
 * Implementations expose only a read-only title; no setter is required.
 */
interface Titled2 {
    val title: String
}

package unnamed

/**
 * Anything that exposes a display name as a string.
 */
interface Named3 {
    val name: String
}

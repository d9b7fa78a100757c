/*
 * Data class wrapping one mutable, nullable content string that starts as null.
 */
package unnamed

data class Composer(
    var content: String? = null
)

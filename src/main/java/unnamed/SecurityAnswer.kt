/*
 * A checkable item pairing an answer id with its answer text.
 */
package unnamed

data class SecurityAnswer(
    val answerId: Int,
    val answer: String,
) : CheckableItem()

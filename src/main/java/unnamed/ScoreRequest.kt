/*
 * Carries a single integer score as an immutable data-class value.
 */
package unnamed

data class ScoreRequest(
    val score: Int
)

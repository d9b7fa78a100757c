/*
 * Carries a correction id, an input-blocking flag, an optional hint and sentences.
 */
package unnamed

data class CorrectionResult(
    val correctId: Long,
    val forbidInput: Boolean,
    val hint: String?,
    val sentences: List<Sentence>
) : CheckableItem()

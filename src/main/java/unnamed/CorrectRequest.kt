/*
 * Request body for a correction: required image URLs plus optional genre, question, preference,
 * unit and phase fields.
 */
package unnamed

data class CorrectRequest(
    val genreId: String? = null,
    val genreType: String? = null,
    val imageUrls: List<String>,
    val question: String? = null,
    val scorePreference: String? = null,
    val unitCompositionId: String? = null,
    val phaseId: Int? = null,
) : BaseData()

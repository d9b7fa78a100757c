/*
 * Models a writing prompt as either a unit composition referenced by id or custom question text,
 * each with a genre type.
 */
package unnamed

import com.bramenia.android.metis.thoth.api.WritingTypeNew

sealed interface WritingQuestion {

    data class UnitComposition(
        val compositionId: Long,
        val genreType: WritingTypeNew,
    ) : WritingQuestion

    data class CustomQuestion(
        val question: String,
        val genreType: WritingTypeNew,
    ) : WritingQuestion
}

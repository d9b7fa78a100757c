/*
 * Checkable list item holding a sentence correction, an editable flag, and an optional callback
 * for golden-sentence marking.
 */
package unnamed

import com.bramenia.android.metis.thoth.api.SentenceCorrect
import kotlin.Unit

data class SentenceCorrectItemData(
    val sentenceCorrect: SentenceCorrect,
    val editable: Boolean = false,
    val onMarkGoldenSentence: ((isChecked: Boolean, sentenceCorrect: SentenceCorrect)->Unit)? = null
) : CheckableItem()

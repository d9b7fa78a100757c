/*
 * Applies a chosen unit to the chat guide. It stores the selection, clears the title field, shows
 * the unit as two-colour text in the unit field, and switches the guide view model to unit mode
 * with that composition.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCompositionChatGuideBinding
import com.bramenia.android.metis.thoth.dialog.CompositionUnitSelectData
import kotlin.Unit

class UnitSelectListener(
    private val chatGuide: CompositionChatGuide,
    private val binding: MetisThothViewCompositionChatGuideBinding
) : (CompositionUnitSelectData) -> Unit {
    override fun invoke(data: CompositionUnitSelectData) {
        applySelectedUnit(data)
    }

    private fun applySelectedUnit(data: CompositionUnitSelectData) {
        chatGuide.unitSelectData = data
        binding.etInputTitle.setText("")
        val unitComposition = data.composition
        // With a null composition the unit field keeps its old text, but the mode still becomes
        // UNIT and the composition value becomes null.
        if (unitComposition != null) {
            val builder = SpannableStringBuilder()
            val start = builder.length
            // For example, unit "Unit 3" and title "Trip" give "Unit 3 Trip" in the dark colour,
            // followed by a newline and the demands text in grey.
            builder.append("${unitComposition.unit} ${unitComposition.title}")
            builder.setSpan(
                ForegroundColorSpan(0xFF161D29.toInt()),
                start,
                builder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            builder.append("\n")
            val startDesc = builder.length
            builder.append(unitComposition.customDemandsDesc())
            builder.setSpan(
                ForegroundColorSpan(0xFF92959C.toInt()),
                startDesc,
                builder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.etInputUnit.setText(SpannedString(builder))
        }
        chatGuide.guideViewModel.genreMode.value = WritingCompositionViewModel.SourceMode.UNIT
        chatGuide.guideViewModel.unitComposition.value = data.composition
    }
}

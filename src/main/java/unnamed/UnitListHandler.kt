/*
 * Stores a received unit composition list in the guide's unit select data, replacing only that
 * field through a copy.
 */
package unnamed

import com.bramenia.android.metis.thoth.api.UnitComposition
import kotlin.Unit

class UnitListHandler(
    private val chatGuide: CompositionChatGuide
) : (List<UnitComposition>) -> Unit {
    override fun invoke(list: List<UnitComposition>) {
        applyUnitList(list)
    }

    private fun applyUnitList(list: List<UnitComposition>) {
        chatGuide.unitSelectData = chatGuide.unitSelectData.copy(unitCompositionList = list)
    }
}

package unnamed

import com.bramenia.android.metis.thoth.api.UnitComposition

/**
 * 单元: a unit composition of the selected grade and volume.
 */
data class UnitItem(
    val composition: UnitComposition,
    override val text: String,
    override var isSelected: Boolean = false
) : CheckableItem(), TextSelectable

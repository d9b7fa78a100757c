package unnamed

import com.bramenia.android.metis.thoth.api.UnitComposition

/** One textbook unit composition in the title dialog's unit list. */
class CompositionTitleItem(
    val composition: UnitComposition,
    val text: String?,
    val isSelected: Boolean,
) : CheckableItem()

/*
 * Carries a parcelable, checkable title input: typed text or a chosen unit id, with the
 * compositions to pick from.
 */
package com.bramenia.android.metis.thoth.dialog

import android.os.Parcelable
import com.bramenia.android.metis.thoth.api.UnitComposition
import kotlinx.parcelize.Parcelize
import unnamed.CheckableItem

@Parcelize
data class CompositionTitleInputData(
    val text: String = "",
    val unitId: Long? = null,
    val unitCompositionList: List<UnitComposition> = emptyList(),
    val isUnitInput: Boolean = false,
    val isPrimarySchoolUser: Boolean = false,
) : CheckableItem(), Parcelable {
    /**
     * True only when the text has zero length and no unit id is set.
     */
    val isEmpty: Boolean get() = text.isEmpty() && unitId == null
}

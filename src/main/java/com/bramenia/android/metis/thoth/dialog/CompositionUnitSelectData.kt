/*
 * Carries a parcelable, checkable unit selection: the chosen composition, if any, with the list
 * offered.
 */
package com.bramenia.android.metis.thoth.dialog

import android.os.Parcelable
import com.bramenia.android.metis.thoth.api.UnitComposition
import kotlinx.parcelize.Parcelize
import unnamed.CheckableItem

@Parcelize
data class CompositionUnitSelectData(
    val composition: UnitComposition? = null,
    val unitCompositionList: List<UnitComposition> = emptyList()
) : CheckableItem(), Parcelable {
    /**
     * Derived from composition on construction; null means no selection, which makes isEmpty true.
     */
    val unitId: Long? = composition?.id
    val isEmpty: Boolean get() = unitId == null
}

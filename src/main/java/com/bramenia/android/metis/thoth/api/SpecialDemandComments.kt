/*
 * Parcelable, checkable record of a special demand with its comment, editor, editor status and
 * questions; every field may be null.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.CheckableItem
import unnamed.EditorStatus

@Parcelize
data class SpecialDemandComments(
    val specialDemand: String?,
    val comment: String?,
    val editor: Editor?,
    val editorStatus: EditorStatus?,
    val questions: List<String>?
) : CheckableItem(), Parcelable {

    /**
     * Zero tells Parcel there are no special contents.
     */
    override fun describeContents(): Int = 0
}

/*
 * Parcelable, checkable record of one corrected sentence, whose visibility depends on its list of
 * boxes.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.CheckableItem
import unnamed.SentenceFeedbackType

@Parcelize
data class SentenceCorrect(
    val id: String,
    val boxes: MutableList<Box>,
    val origin: String,
    val comment: CharSequence?,
    val title: String?,
    val edited: Boolean = false,
    val markGoldenSentence: Boolean,
    val type: SentenceFeedbackType?
) : CheckableItem(), Parcelable {

    /**
     * Displayable only while at least one box exists; boxes is mutable, so the result can change
     * after construction.
     */
    fun shouldDisplay() = boxes.isNotEmpty()

    override fun describeContents(): Int = 0
}

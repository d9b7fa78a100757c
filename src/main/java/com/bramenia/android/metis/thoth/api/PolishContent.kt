/*
 * Parcelable holder for polished text with its editor, editor status and polish status. Every
 * field is nullable, and title defaults to null.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.BaseData
import unnamed.EditorStatus
import unnamed.PolishStatus

@Parcelize
data class PolishContent(
    val content: String?,
    val editor: Editor?,
    val editorStatus: EditorStatus?,
    val polishStatus: PolishStatus?,
    val title: String? = null,
) : BaseData(), Parcelable

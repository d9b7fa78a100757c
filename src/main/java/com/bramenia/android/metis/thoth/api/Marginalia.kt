/*
 * Parcelable record, generated by @Parcelize, for one numbered text item with its boxes, content
 * and comment, plus optional type, title, analysis and editor state.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.BaseData
import unnamed.EditorStatus
import unnamed.SentenceType

/**
 * isHidden defaults to false when the caller omits it.
 */
@Parcelize
data class Marginalia(
    val type: SentenceType?,
    val id: String,
    val boxes: List<Box>,
    val no: Int,
    val content: String,
    val comment: String,
    val title: String?,
    val analysis: String?,
    val editor: Editor?,
    val editorStatus: EditorStatus?,
    val customDimension: CustomDimension?,
    val markGoldenSentence: Boolean?,
    val isHidden: Boolean = false,
) : BaseData(), Parcelable

/*
 * Parcelable record of a revised arrangement holding title, content, questions and editor state.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.BaseData
import unnamed.EditorStatus

/**
 * Every field is nullable, so questions may be null rather than merely empty.
 */
@Parcelize
data class CustomDimensionRevisedArrange(
    val title: String?,
    val content: String?,
    val questions: List<String>?,
    val editor: Editor?,
    val editorStatus: EditorStatus?
) : BaseData(), Parcelable

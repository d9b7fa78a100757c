/*
 * Parcelable record of a comment on a custom dimension, with its questions, editor state and an
 * optional generated suggestion.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.BaseData
import unnamed.EditorStatus
import unnamed.GenerationStatus

/**
 * Only comment and questions are non-null; every other field may be absent.
 */
@Parcelize
data class CustomDimensionComment(
    val customDimension: CustomDimension?,
    val dimensionName: String?,
    val comment: String,
    val questions: List<String>,
    val editor: Editor?,
    val editorStatus: EditorStatus?,
    val suggestion: String?,
    val suggestionStatus: GenerationStatus?
) : BaseData(), Parcelable

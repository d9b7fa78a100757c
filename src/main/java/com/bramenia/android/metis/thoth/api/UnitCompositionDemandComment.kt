/*
 * Carries a comment on one demand, with its dimension, related questions and editor status; only
 * the questions list is non-null.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.CheckableItem
import unnamed.EditorStatus
import unnamed.ScoreDimension

@Parcelize
data class UnitCompositionDemandComment(
    val comment: String?,
    val demand: UnitCompositionDemand?,
    val dimension: ScoreDimension?,
    val dimensionName: String?,
    val questions: List<String>,
    val editor: Editor?,
    val editorStatus: EditorStatus?
) : CheckableItem(), Parcelable

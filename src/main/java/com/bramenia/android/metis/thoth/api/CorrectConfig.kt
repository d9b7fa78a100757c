/*
 * Parcelable set of scoring and correction display settings, extending CheckableItem. Every field
 * is nullable, but only ratingStarVisible has a default, so callers must pass the other six.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.ChartType
import unnamed.CheckableItem
import unnamed.CorrectionFocus

@Parcelize
data class CorrectConfig(
    val scoreVisible: Boolean?,
    val revisedArrange: Boolean?,
    val writingScoreRule: WritingScoreRule?,
    val scoreDisplayType: ChartType?,
    val correctResultDisplayType: CorrectionFocus?,
    val showRevisedArrangeScore: Boolean?,
    val ratingStarVisible: Boolean? = null,
) : CheckableItem(), Parcelable

/*
 * Carries one demand's score dimension, text and index number, all nullable, as a Parcelable
 * value.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.CheckableItem
import unnamed.ScoreDimension

@Parcelize
data class UnitCompositionDemand(
    val dimension: ScoreDimension?,
    val content: String?,
    // 需求编号
    val index: Int?,
) : CheckableItem(),
    Parcelable

/*
 * Carries the score one demand received on a dimension, plus that dimension's maximum; score is
 * non-null, and customDimensionIndex stays -1 until a caller sets it.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.CheckableItem
import unnamed.ScoreDimension

/**
 * @description 每个细分需求项的得分
 */
@Parcelize
data class UnitCompositionDemandScore(
    val demand: UnitCompositionDemand?,
    val dimension: ScoreDimension?,
    val dimensionMaxScore: Float?,
    val dimensionName: String?,
    val score: Float,
    var customDimensionIndex: Int = -1 //用户自定义的角标
) : CheckableItem(), Parcelable {

    /**
     * Returns false for every instance, whatever the score.
     */
    fun getNeedAttention(): Boolean {
        return false
    }
}

/*
 * Parcelable score for a custom dimension, paired with that dimension's maximum score.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.BaseData

@Parcelize
data class CustomDimensionScore(
    val customDimension: CustomDimension?,
    val dimensionMaxScore: Float,
    val dimensionName: String?,
    val score: Float
) : BaseData(), Parcelable {
    /**
     * Always false, whatever the score; as a body property it is neither parceled nor part of
     * equals.
     */
    val needAttention: Boolean
        get() = false
}

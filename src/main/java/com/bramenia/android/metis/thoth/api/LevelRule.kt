/*
 * Holds a parcelable, checkable scoring rule and maps a level number to its plain or rating name
 * by the first IdName whose id equals it.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcelable
import com.bramenia.android.metis.data.common.IdName
import kotlinx.parcelize.Parcelize
import unnamed.CheckableItem
import unnamed.EvaluateType

@Parcelize
data class LevelRule(val evaluateType: EvaluateType?,//评分类型
                     val maxScore: Float,
                     val desc: String,
                     val idNames: List<IdName>,
                     val idRatingNames: List<IdName>,
                     val points: List<Float>,
                     val integerScoreOnly: Boolean? = null //是否整数分
) : Parcelable, unnamed.CheckableItem() {

    /**
     * A null level matches no entry, so the result is null, and with duplicate ids the first match
     * wins.
     */
    fun name(level: Int?): String? = idNames.firstOrNull { level != null && it.id == level }?.name

    fun ratingName(level: Int?): String? = idRatingNames.firstOrNull { level != null && it.id == level }?.name

    fun isRating(): Boolean = evaluateType == EvaluateType.RATING
}

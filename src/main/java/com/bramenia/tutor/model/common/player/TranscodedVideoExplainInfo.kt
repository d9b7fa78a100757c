/*
 * Holds per-question mark times and image URLs aligned with questionIds by position, and looks up
 * the current question's mark time.
 */
package com.bramenia.tutor.model.common.player

import com.vallenix.tutor.common.model.BaseData

data class TranscodedVideoExplainInfo(val curQuestionId: Int = 0,
                                      val markTimeMsList: List<Long> = listOf(),
                                      val markImageUrls: List<String> = listOf(),
                                      val questionIds : List<Int> = listOf()) : BaseData() {

    val currentQuestionMarkTime : Long
        get(){
            // E.g. questionIds [7, 9] with curQuestionId 9 gives index 1, which selects
            // markTimeMsList[1].
            val index = questionIds.indexOf(curQuestionId)
            return markTimeMsList[index]
        }
}

/*
 * A comment tag whose raw rate string stays private and is read only as a CommentRateType.
 */
package com.bramenia.tutor.model.comment

import com.vallenix.tutor.common.model.BaseData
import unnamed.CommentRateType

/**
 * 标签模型
 */
data class CommentTag(
        val id: Int = 0,
        val name: String = "",
        private val rate: String = "") : BaseData(){

    /**
     * The result is nullable, so callers must handle a tag whose rate maps to no type.
     */
    fun getRateType(): CommentRateType? {
        return CommentRateType.fromValue(rate)
    }
}

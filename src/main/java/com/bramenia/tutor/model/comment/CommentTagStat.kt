/*
 * Per-tag comment counts, with the rate kept as a raw string and read back through
 * CommentRateType.
 */
package com.bramenia.tutor.model.comment

import com.vallenix.tutor.common.model.BaseData
import unnamed.CommentRateType

/**
 * 标签统计信息
 */
data class CommentTagStat(
        val commentTagId: Int = 0,  // 培优老师评价标签ID
        val commentTagName: String = "",  //	培优老师评价标签名称	String
        val commentTagCount: Int = 0,  //	评价数量	int
        private val rate: String = ""    //	好评度描述	String
) : BaseData() {

    /**
     * ALL and LATEST are fixed filter entries, not real tags: both use id -1 and count -1 and
     * differ only in display name.
     */
    companion object {
        val ALL = CommentTagStat(-1, "全部", -1, CommentRateType.ALL.value)
        val LATEST = CommentTagStat(-1, "最新", -1, CommentRateType.ALL.value)
    }

    fun getRateType(): CommentRateType? {
        return CommentRateType.fromValue(rate)
    }
}

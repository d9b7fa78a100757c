/*
 * Holds one page of a cursor-paged list; hasMore() counts any end cursor other than "0" as more
 * data.
 */
package com.bramenia.tutor.infra.network.retrofit

import com.vallenix.tutor.common.model.BaseData

class ListEnvelope<T>(
    val startCursor: String = "",
    val endCursor: String = "",
    val list: List<T> = emptyList()
) : BaseData() {

    /**
     * 是否还有更多数据
     */
    fun hasMore() = endCursor != "0"
}

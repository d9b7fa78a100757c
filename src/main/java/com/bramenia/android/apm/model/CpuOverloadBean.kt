/*
 * Pairs a page's CPU value and timestamp with thread details, the list empty by default.
 */
package com.bramenia.android.apm.model

import com.vallenix.tutor.common.model.BaseData

data class CpuOverloadBean(
    var page: String = "", //当前页面
    var cpu: Float = 0F,
    var timestamp: Long = 0L, //时间戳
    var threads: List<ThreadInfoBean> = emptyList()
) : BaseData()

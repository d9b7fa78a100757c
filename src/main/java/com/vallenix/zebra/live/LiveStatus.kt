package com.vallenix.zebra.live

import com.squareup.moshi.Json
import com.bramenia.android.metis.data.common.UnProguard
import com.bramenia.android.metis.data.common.adapter.EnumNumber

/**
 * 直播状态
 */
@EnumNumber
enum class LiveStatus :UnProguard{
    /**
     * 未上课
     */
    @Json(name = "0") NOT_STARTED,

    /**
     * 已约课/未上课
     */
    @Json(name = "1")
    WILL_STATED,

    /**
     * 直播中
     */
    @Json(name = "2")
    ONGOING,

    /**
     * 已下课
     */
    @Json(name = "3")
    FINISHED;

    /**
     * 是否是约课状态
     */
    fun isBooked() = (this == NOT_STARTED || this == WILL_STATED)

}

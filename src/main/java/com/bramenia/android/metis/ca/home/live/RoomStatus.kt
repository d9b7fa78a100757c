package com.bramenia.android.metis.ca.home.live

import com.bramenia.android.metis.data.common.UnProguard

//房间状态
enum class RoomStatus(val desc: String) : UnProguard {
    //未开课
    NotBegin("未开课"),

    //正在上课中
    Living("上课中"),

    //已下课
    OffClass("已下课"),

    //已取消
    Canceled("已取消"),
}

/*
 * Stores whether a class is a recorded live class and its play mode. Both have private setters,
 * and isStudentDownload is true for one exact mode only, so null gives false.
 */
package com.bramenia.tutor.model.common.episode

import com.vallenix.tutor.common.model.BaseData

/**
 * 录播课类型
 */
class RecordLiveInfo : BaseData() {
    var isRecordLive: Boolean = false
        private set
    var recordLivePlayMode: String? = null
        private set

    fun isStudentDownload(): Boolean = "studentDownloadVideo" == recordLivePlayMode
}

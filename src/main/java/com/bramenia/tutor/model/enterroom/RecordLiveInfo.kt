/*
 * Describes whether an episode is recorded-live and its play mode.
 */
package com.bramenia.tutor.model.enterroom

data class RecordLiveInfo (
        val isRecordLive:Boolean,
        val recordLivePlayMode:String?
){
    /**
     * Exact, case-sensitive match; a null play mode gives false.
     */
    fun isStudentDownload():Boolean{
        return "studentDownloadVideo" == recordLivePlayMode
    }
}

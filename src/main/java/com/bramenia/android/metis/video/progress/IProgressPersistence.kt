/*
 * Contract for saving and loading a playback position per LaunchDataHolder; the loaded value is
 * nullable.
 */
package com.bramenia.android.metis.video.progress

import unnamed.LaunchDataHolder

interface IProgressPersistence {

    //保存播放进度
    fun saveProgress(position: Long, replayData: LaunchDataHolder)

    //加载播放进度
    fun getProgress(replayData: LaunchDataHolder): Long?

}

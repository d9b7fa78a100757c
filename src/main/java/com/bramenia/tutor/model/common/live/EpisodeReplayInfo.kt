package com.bramenia.tutor.model.common.live

import com.vallenix.tutor.common.model.BaseData
import com.bramenia.tutor.model.common.episode.RecordLiveInfo

/**
 * 回放中单节课的信息
 */
data class EpisodeReplayInfo(
    /**
     * 上课开始时间
     */
    val startTime: Long = 0,
    /**
     * 上课结束时间
     */
    val endTime: Long = 0,
    /**
     * 第几节课
     */
    val ordinal: Int = 0,
    /**
     * 课时id
     */
    val lessonId: Long = 0,
    /**
     * 课程id
     */
    val episodeId: Int = 0,
    /**
     * 副标题
     */
    val subTitle: String? = null,
    /**
     * 标题
     */
    val title: String? = null,
    val phase: String? = null,
    /**
     * 回放信息
     */
    val replayInfo: ReplayInfo? = null,
    /**
     * 直播课信息
     */
    val recordLiveInfo: RecordLiveInfo? = null,
    /**
     * 回放是否已就绪
     */
    val replayReady: Boolean = false,
) : BaseData()

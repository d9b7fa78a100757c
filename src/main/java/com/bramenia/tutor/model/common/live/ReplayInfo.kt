/*
 * Holds the replay details of one episode and turns the raw episodeReplayStatus string into a
 * ReplayStatus value through getReplayStatus. Each field has a default, so an object can be built
 * even when a value is absent.
 */
package com.bramenia.tutor.model.common.live

import com.vallenix.tutor.common.model.BaseData

/**
 * 回放信息
 */
data class ReplayInfo(
    /**
     * 课程时长（毫秒）
     */
    val durationMs: Long = 0,
    /**
     * 课程id
     */
    val episodeId: Long = 0,
    /**
     * episode状态：
     * notSupport：课程不支持回放;
     * replayNotReady：回放文件还未生成;
     * replayForbidden：回放被禁用;
     * replayExpired：回放过期;
     * replayReady：可以回放
     */
    val episodeReplayStatus: String = "",
    /**
     * 回放offline大小
     */
    val offlineSize: Double = 0.0,
    /**
     * 精简版本的回放offline大小
     */
    val slimOfflineSize: Long = 0,
    /**
     * 是否含有精简回放
     */
    val withSlimVersion: Boolean = false,
    var replayExpired: Boolean = false,
) : BaseData() {

    /**
     * 回放状态
     * @param status String
     */
    enum class ReplayStatus(val status: String) {
        /**
         * UNKNOWN is also the fallback for any status string that no other entry names.
         */
        UNKNOWN(""),
        NOT_SUPPORT("notSupport"),
        REPLAY_NOT_READY("replayNotReady"),
        REPLAY_FORBIDDEN("replayForbidden"),
        REPLAY_EXPIRED("replayExpired"),
        REPLAY_READY("replayReady");

        companion object {
            /**
             * @param status String
             * @return ReplayStatus
             */
            fun fromStatus(status: String): ReplayStatus = values().firstOrNull { it.status == status } ?: UNKNOWN
        }
    }

    /**
     * @return ReplayStatus
     */
    fun getReplayStatus(): ReplayStatus {
        // The mapping runs on every call. For example, "replayReady" gives REPLAY_READY, while a
        // misspelt or unlisted status gives UNKNOWN.
        return ReplayStatus.fromStatus(episodeReplayStatus)
    }
}

/*
 * Keeps the latest audio and video track data for each StreamKey, fills it from user-data events,
 * and serves it through the TrackProvider lookups. Events come in through the listener returned by
 * getUserDataListener. Enter results and room info are unwrapped recursively down to StreamInfo
 * objects, and each StreamInfo overwrites both maps' entries for its key. An error clears both
 * maps. The getters search the maps by user id and stream type and convert the stored data to
 * engine track objects.
 */
package unnamed

import android.util.Log
import com.vallenix.engine.sdk.api.AudioTrackInfo
import com.vallenix.engine.sdk.api.VideoTrackInfo
import com.vallenix.live.proto.userdata.root.UserDatasProto.StreamKeyProto.StreamType
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.RoomOnMicState
import com.vallenix.zebra.live.engine.conan.StreamInfo
import com.vallenix.zebra.live.engine.conan.StreamKey
import com.vallenix.zebra.live.engine.conan.common.PlayingState
import com.vallenix.zebra.live.engine.conan.large.AdminEnterResult
import com.vallenix.zebra.live.engine.conan.large.RoomInfo
import com.vallenix.zebra.live.engine.conan.large.StudentEnterResult
import com.vallenix.zebra.live.engine.conan.large.TeacherEnterResult
import com.vallenix.zebra.live.engine.conan.large.TeacherInfo

/**
 * 流轨道管理器
 * 
 * 管理音视频流的轨道信息，实现TrackProvider接口。
 * 通过监听用户数据事件，跟踪和维护流的最新状态信息。
 * 
 * 负责将UserData中的流信息转换为Engine可用的轨道格式。
 * 
 */
class StreamTrackManager : TrackProvider {
    /** 音频流缓存，延迟初始化 */
    private val audioStreams by lazy {
        mutableMapOf<StreamKey, AudioTrackData>()
    }
    
    /** 视频流缓存，延迟初始化 */
    private val videoStreams by lazy {
        mutableMapOf<StreamKey, VideoTrackData>()
    }
    
    /**
     * 用户数据监听器，延迟初始化
     * 
     * 发生错误时清空流数据，接收到用户数据时交给handleUserData处理。
     */
    private val userDataListener by lazy {
        // Created on first access, so every getUserDataListener call returns the same listener
        // instance.
        object : UserDataListenerBase() {

            /**
             * 处理错误事件
             * 
             * @param errorCode 错误码
             * @param extra 错误扩展信息
             */
            override fun onError(errorCode: Int, extra: Int) {
                clearStreams()
            }

            /**
             * 处理用户数据事件
             * 
             * @param data 接收到的用户数据
             */
            override fun onUserData(data: IUserData?) {
                handleUserData(data)
            }
        }
    }

    /**
     * Finds the first stored key for this user whose stream type matches the mapped track type,
     * then converts the data using the requested track type. Returns null when there is no such
     * key or no data for it.
     */
    override fun getVideoTrack(userId: Int, videoTrackType: Int): VideoTrackInfo? {
        return findVideoKey(userId, videoTrackType)?.let { key ->
            videoStreams[key]
        }?.toEngineVideoTrackInfo(videoTrackType)
    }

    /**
     * Converts every cached video entry and keeps its StreamKey. No track type is passed to the
     * converter here.
     */
    override fun getVideoTracks(): Map<StreamKey?, VideoTrackInfo?>? = videoStreams.mapValues {
        it.value.toEngineVideoTrackInfo()
    }

    override fun getAudioTrack(userId: Int): AudioTrackInfo {
        val allBo = audioStreams
        // findAudioKey may return null. The map lookup then yields null and the fallback below
        // applies.
        val key = findAudioKey(userId)
        val data = allBo[key]

        // If no DEFAULT audio stream is cached for the user, a placeholder built from zeros and
        // the user id is returned, so callers never get null.
        return data?.toEngineAudioTrackInfo() ?: AudioTrackInfo(0, 0, userId, userId.toLong())
    }

    /**
     * 查找用户的音频流键
     * 
     * @param userId 用户ID
     * @return 匹配的音频流键，未找到返回null
     */
    private fun findAudioKey(userId: Int): StreamKey? {
        // A linear scan in which only the DEFAULT stream type counts as audio. When several keys
        // match, the first one inserted wins, because mutableMapOf keeps insertion order.
        audioStreams.keys.forEach {
            if (it.userId == userId && it.streamType == StreamType.DEFAULT) {
                return it
            }
        }

        return null
    }

    /**
     * 查找用户的视频流键
     * 
     * @param userId 用户ID
     * @param videoTrackType 视频轨道类型
     * @return 匹配的视频流键，未找到返回null
     */
    private fun findVideoKey(userId: Int, videoTrackType: Int): StreamKey? {
        videoStreams.keys.forEach {
            // For example, track types 0 and 4 both map to DEFAULT, so either one finds the user's
            // default stream.
            if (it.userId == userId && it.streamType == toStreamType(videoTrackType)) {
                return it
            }
        }
        return null
    }

    /**
     * 清空所有流数据
     * 
     * 在连接错误时调用，重置内部状态
     */
    private fun clearStreams() {
        audioStreams.clear()
        videoStreams.clear()
    }

    /**
     * 处理用户数据事件
     * 
     * 解析不同类型的用户数据，提取其中的流信息。
     * 支持多种数据类型：学生进入结果、讲师进入结果、房间信息等。
     * 
     * @param data 用户数据对象
     */
    private fun handleUserData(data: IUserData?) {
        // Null payloads are ignored, and so are types not listed below, which leaves the cached
        // streams unchanged.
        if (data == null) return

        // 学生进入结果中直接包含房间信息
        if (data is StudentEnterResult) {
            // Containers are unwrapped by recursion. A StudentEnterResult leads to its RoomInfo
            // and then on to that RoomInfo's three stream-bearing parts.
            handleUserData(data.roomInfo)
        }
        // 讲师进入结果中也包含房间信息
        else if (data is TeacherEnterResult) {
            handleUserData(data.roomInfo)
        }
        // 房间信息包含讲师、麦位和播放状态
        else if (data is RoomInfo) {
            // The order matters when parts share a StreamKey, because a later onStreamInfo call
            // overwrites an earlier one. Playing state therefore wins over mic state, and mic
            // state wins over teacher info.
            handleUserData(data.teacherInfoproto)
            handleUserData(data.roomOnMicState)
            handleUserData(data.playingState)
        }
        // 麦位状态中的第一个上麦用户
        else if (data is RoomOnMicState) {
            // Only the first on-mic user is read. Streams of other on-mic users are not cached
            // from this event.
            onStreamInfo(data.firstOnMicUser?.streamInfo)
        }
        // 播放状态中的流信息
        else if (data is PlayingState) {
            onStreamInfo(data.streamInfo)
        }
        // 讲师信息中的用户流信息
        else if (data is TeacherInfo) {
            onStreamInfo(data.userInfo.streamInfo)
        }
        // 管理员进入结果中的房间信息
        else if (data is AdminEnterResult) {
            handleUserData(data.roomInfo)
        }
    }

    /**
     * 处理流信息更新
     * 
     * 将StreamInfo转换为相应的音视频轨道数据并缓存。
     * 根据流信息更新对应的轨道状态。
     * 
     * @param info 流信息对象
     */
    private fun onStreamInfo(info: StreamInfo?) {
        if (info == null) {
            return
        }
        Log.e("onStreamInfoX", info.toString())
        // Each StreamInfo replaces both entries with new data objects instead of merging into the
        // old ones. Since the maps are only written here and cleared together, they always hold
        // the same keys.
        audioStreams[info.streamKey] = AudioTrackData().updateWith(info)
        videoStreams[info.streamKey] = VideoTrackData().updateWith(info)
    }

    /**
     * 获取用户数据监听器
     * 
     * @return 用户数据监听器实例
     */
    fun getUserDataListener(): UserDataListener = userDataListener

    companion object {
        /**
         * 将视频轨道类型转换为流类型
         * 
         * @param videoTrackType 视频轨道类型常量
         * @return 对应的流类型枚举
         */
        fun toStreamType(videoTrackType: Int): StreamType {
            // Codes 0 and 4 both map to DEFAULT. Any code other than 0, 1, 2 or 4, for example 3,
            // becomes UNKNOWN, which findVideoKey then looks for like any other type.
            return when (videoTrackType) {
                0 -> StreamType.DEFAULT
                1 -> StreamType.VIDEO_PLAY
                2 -> StreamType.SCREEN_CAPTURE
                4 -> StreamType.DEFAULT
                else -> StreamType.UNKNOWN
            }
        }
    }
}

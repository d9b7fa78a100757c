/*
 * Defines the integer codes the SDK's public API uses for track types, user roles, gestures,
 * disconnect and download errors, connection and network states, logging, players, capture errors
 * and spatial-audio positions. Each group is a set of plain static final ints. Every group except
 * PLAYER_TYPE_* is paired with a source-retained @IntDef that lets Android lint flag an int
 * outside the group wherever the annotation is applied; nothing is checked at run time. Groups
 * reuse the same numbers, so 0 is HAND_ACTION_NONE, AUDIO_TRACK_TYPE_DEFAULT and
 * VIDEO_TRACK_TYPE_CAMERA at once, and only the annotations keep them apart.
 */
package com.vallenix.engine.sdk.api;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Function: engine constant value defined.
 */

public class EngineConstData {
    /** 未知类型 */
    public static final int AUDIO_TRACK_TYPE_DEFAULT = 0;
    /** 小班课 */
    public static final int AUDIO_TRACK_TYPE_GROUP = 1;
    /** 一对一 */
    public static final int AUDIO_TRACK_TYPE_COMMUNICATION = 2;
    /** 精英问答 */
    public static final int AUDIO_TRACK_TYPE_MENTOR_QA = 3;
    /** 大班课 */
    public static final int AUDIO_TRACK_TYPE_MULTI_VOICE = 4;


    /**
     * 未知类型
     */
    public static final int VIDEO_TRACK_TYPE_UNKNOWN = -1;
    /**
     * 相机视频
     */
    public static final int VIDEO_TRACK_TYPE_CAMERA = 0;
    /**
     * 大班共享图像
     */
    public static final int VIDEO_TRACK_TYPE_PLAYER = 1;
    /**
     * 共享屏幕视频
     */
    public static final int VIDEO_TRACK_TYPE_SCREEN = 2;
    /**
     * 小班课
     */
    public static final int VIDEO_TRACK_TYPE_GROUP = 5;
    /**
     * 高清版相机视频
     */
    public static final int VIDEO_TRACK_TYPE_CAMERA_HD = 4;
    /**
     * 一对一
     */
    public static final int VIDEO_TRACK_TYPE_COMMUNICATION = 7;
    /**
     * 监课类型
     */
    public static final int VIDEO_TRACK_TYPE_SUPERVISING = 9;
    /**
     * 精英问答
     */
    public static final int VIDEO_TRACK_TYPE_MENTOR_QA = 11;
    /**
     * 上麦类型
     */
    public static final int VIDEO_TRACK_TYPE_ON_MIC_GROUP = 12;
    /**
     * 本地录制视频流类型
     */
    public static final int VIDEO_TRACK_TYPE_LOCAL_ROOM = 13;

    /**
     * 手势动作 无
     */
    public static final int HAND_ACTION_NONE = 0;
    /**
     * 手势动作 比心 A
     */
    public static final int HAND_ACTION_HEART_A = 1;
    /**
     * 手势动作 比心 B
     */
    public static final int HAND_ACTION_HEART_B = 2;
    /**
     * 手势动作 比心 C
     */
    public static final int HAND_ACTION_HEART_C = 3;
    /**
     * 手势动作 比心 D
     */
    public static final int HAND_ACTION_HEART_D = 4;
    /**
     * 手势动作 拇指
     */
    public static final int HAND_ACTION_THUMB_UP = 5;
    /**
     * 手势动作 拳头
     */
    public static final int HAND_ACTION_FIST = 6;
    /**
     * 手势动作 数字 一
     */
    public static final int HAND_ACTION_NUM_ONE = 7;
    /**
     * 手势动作 数字 二
     */
    public static final int HAND_ACTION_NUM_TWO = 8;
    /**
     * 手势动作 数字 三
     */
    public static final int HAND_ACTION_NUM_THREE = 9;
    /**
     * 手势动作 数字 四
     */
    public static final int HAND_ACTION_NUM_FOUR = 10;
    /**
     * 手势动作 ok
     */
    public static final int HAND_ACTION_OK = 11;
    /**
     * 手势动作 发誓
     */
    public static final int HAND_ACTION_SWEAR = 12;
    /**
     * 手势动作 双指朝上
     */
    public static final int HADN_ACTION_DOUBLE_FINGER_UP = 13;

    /**
     * HandAction accepts the fourteen gesture codes 0 through 13 with no gaps, so 14 or -1 is
     * flagged; the last entry must be referenced with its HADN spelling.
     */
    @IntDef(value = {
            HAND_ACTION_NONE,
            HAND_ACTION_HEART_A,
            HAND_ACTION_HEART_B,
            HAND_ACTION_HEART_C,
            HAND_ACTION_HEART_D,
            HAND_ACTION_THUMB_UP,
            HAND_ACTION_FIST,
            HAND_ACTION_NUM_ONE,
            HAND_ACTION_NUM_TWO,
            HAND_ACTION_NUM_THREE,
            HAND_ACTION_NUM_FOUR,
            HAND_ACTION_OK,
            HAND_ACTION_SWEAR,
            HADN_ACTION_DOUBLE_FINGER_UP
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface HandAction {}


    /**
     * 教师
     */
    public static final int USER_TYPE_TEACHER = 1;
    /**
     * 学生
     */
    public static final int USER_TYPE_STUDENT = 2;
    /**
     * 管理
     */
    public static final int USER_TYPE_ADMIN = 3;
    /**
     * 助教
     */
    public static final int USER_TYPE_ASSISTANT = 4;
    /**
     * 主播
     */
    public static final int USER_TYPE_LDAP = 5;
    /**
     * 名师
     */
    public static final int USER_TYPE_MENTOR = 6;
    /**
     * 辅导老师
     */
    public static final int USER_TYPE_TEACHER_TOOL = 7;
    /**
     * 用户工具
     */
    public static final int USER_TYPE_USER_TOOL = 8;
    /**
     * 未知
     */
    public static final int USER_TYPE_UNKNOWN = 0;

    /**
     * UserType covers 0 through 8; USER_TYPE_UNKNOWN is listed last yet holds 0, the value an int
     * field has before it is assigned.
     */
    @IntDef(value = {
            USER_TYPE_TEACHER,
            USER_TYPE_STUDENT,
            USER_TYPE_ADMIN,
            USER_TYPE_ASSISTANT,
            USER_TYPE_LDAP,
            USER_TYPE_MENTOR,
            USER_TYPE_TEACHER_TOOL,
            USER_TYPE_USER_TOOL,
            USER_TYPE_UNKNOWN
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface UserType {}

    /**
     * 默认模式
     */
    public static final int AUDIO_DEVICE_LATENCY_MODE_DEFAULT = 0;
    /**
     * 低延迟模式
     */
    public static final int AUDIO_DEVICE_LATENCY_MODE_LOWLATENCY = 1;
    /**
     * 仅输出低延迟模式
     */
    public static final int AUDIO_DEVICE_LATENCY_MODE_OUTPUT_LOWLATENCY = 2;


    /**
     * The annotation is not declared with flag = true, so the three latency modes are exclusive
     * choices, and combining them as 1 | 2 = 3 would be flagged.
     */
    @IntDef(value = {
            AUDIO_DEVICE_LATENCY_MODE_DEFAULT,
            AUDIO_DEVICE_LATENCY_MODE_LOWLATENCY,
            AUDIO_DEVICE_LATENCY_MODE_OUTPUT_LOWLATENCY
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface AudioDeviceLatencyMode{}

    /**
     * Declared apart from the other AUDIO_TRACK_TYPE_* constants, yet it continues their sequence
     * as 5 and belongs to AudioTrackType below.
     */
    public static final int AUDIO_TRACK_TYPE_REPEATRECORD = 5;

    /**
     * AudioTrackType spans 0 through 5, including MULTI_VOICE and REPEATRECORD; the comma after
     * the last entry is legal in a Java array initializer.
     */
    @IntDef(value = {
            AUDIO_TRACK_TYPE_DEFAULT,
            AUDIO_TRACK_TYPE_GROUP,
            AUDIO_TRACK_TYPE_COMMUNICATION,
            AUDIO_TRACK_TYPE_MENTOR_QA,
            AUDIO_TRACK_TYPE_MULTI_VOICE,
            AUDIO_TRACK_TYPE_REPEATRECORD,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface AudioTrackType {
    }


    /**
     * VideoTrackType is not a contiguous range: it holds -1, 0, 1, 2, 4, 5, 7, 9, 11, 12 and 13,
     * so 3, 6, 8 and 10 are flagged.
     */
    @IntDef(value = {
            VIDEO_TRACK_TYPE_UNKNOWN,
            VIDEO_TRACK_TYPE_CAMERA,
            VIDEO_TRACK_TYPE_PLAYER,
            VIDEO_TRACK_TYPE_SCREEN,
            VIDEO_TRACK_TYPE_GROUP,
            VIDEO_TRACK_TYPE_CAMERA_HD,
            VIDEO_TRACK_TYPE_COMMUNICATION,
            VIDEO_TRACK_TYPE_SUPERVISING,
            VIDEO_TRACK_TYPE_MENTOR_QA,
            VIDEO_TRACK_TYPE_ON_MIC_GROUP,
            VIDEO_TRACK_TYPE_LOCAL_ROOM
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface VideoTrackType{}

    /**
     * 正常主动退出
     */
    public static final int DISCONNECT_CODE_ACTIVE_DISCONNECT = 200;
    /**
     * 未授权
     */
    public static final int DISCONNECT_CODE_UNAUTHORIZED = 401;
    /**
     * 超时
     */
    public static final int DISCONNECT_CODE_OVERTIME = 402;
    /**
     * 被动断开
     */
    public static final int DISCONNECT_CODE_PASSIVE_DISCONNECT = 403;
    /**
     * 踢人或教师端被踢
     */
    public static final int DISCONNECT_CODE_KICK = 409;
    /**
     * 内部错误
     */
    public static final int DISCONNECT_CODE_INTERNAL_ERROR = 500;
    /**
     * 网络错误
     */
    public static final int DISCONNECT_CODE_NETWORK_ERROR = 400;
    /**
     * 收包错误
     */
    public static final int DISCONNECT_CODE_RECEIVE_ERROR = 407;

    /**
     * DisconnectCode takes eight scattered values: 200, 400, 401, 402, 403, 407, 409 and 500.
     * Numbers between them, such as 404 or 408, are not members.
     */
    @IntDef(value = {
            DISCONNECT_CODE_ACTIVE_DISCONNECT,
            DISCONNECT_CODE_UNAUTHORIZED,
            DISCONNECT_CODE_OVERTIME,
            DISCONNECT_CODE_PASSIVE_DISCONNECT,
            DISCONNECT_CODE_KICK,
            DISCONNECT_CODE_INTERNAL_ERROR,
            DISCONNECT_CODE_NETWORK_ERROR,
            DISCONNECT_CODE_RECEIVE_ERROR
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface DisconnectCode{}

    /**
     * Engine log levels count up from ERROR (0) to INFO (2). This is a different scale from the
     * LOG_LEVEL_* constants below, where ERROR is 1 and INFO is 3.
     */
    public static final int ENGINE_LOG_LEVEL_ERROR = 0;

    public static final int ENGINE_LOG_LEVEL_WARNING = 1;

    public static final int ENGINE_LOG_LEVEL_INFO = 2;

    /**
     * EngineLogLevel admits only 0, 1 and 2; LOG_LEVEL_INFO (3) passed where this annotation
     * applies is flagged, even though both constants are named INFO.
     */
    @IntDef(value = {
            ENGINE_LOG_LEVEL_ERROR,
            ENGINE_LOG_LEVEL_WARNING,
            ENGINE_LOG_LEVEL_INFO
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface EngineLogLevel {}


    /**
     * Zero marks a download with no error. The nonzero codes fall into bands: 1 for a user cancel,
     * 101 to 106 for connection, disk, file and stream problems, and 201 to 203 for project-level
     * failures.
     */
    public static final int DOWNLOAD_ERROR_NONE = 0;

    /**
     * 用户取消
     */
    public static final int DOWNLOAD_ERROR_USER_CANCELED = 1;

    /**
     * 下载连接异常
     */
    public static final int DOWNLOAD_ERROR_CONNECT_ERROR = 101;

    /**
     * 网络不可用
     */
    public static final int DOWNLOAD_ERROR_NETWORK_UNAVAILABLE = 102;

    /**
     * 磁盘不足
     */
    public static final int DOWNLOAD_ERROR_DISK_INSUFFICIENT = 103;

    /**
     * 文件系统错误
     */
    public static final int DOWNLOAD_ERROR_FILE_ERROR = 104;

    /**
     * 下载流读取中断
     */
    public static final int DOWNLOAD_ERROR_READ_STREAM_ERROR = 105;

    /**
     * 未知错误
     */
    public static final int DOWNLOAD_ERROR_UNKOWN_ERROR = 106;


    /**
     * 资源包信息获取失败
     */
    public static final int DOWNLOAD_ERROR_GET_META_ERROR = 201;

    /**
     * 下载任务出错
     */
    public static final int DOWNLOAD_ERROR_TASK_INCOMPLETE = 202;

    /**
     * 下载项目异常
     */
    public static final int DOWNLOAD_ERROR_PROJECT_EXCEPTION = 203;

    /**
     * DownloadErrorCode lists all eleven download codes, including DOWNLOAD_ERROR_NONE, so a
     * success value of 0 also passes the lint check.
     */
    @IntDef(value = {
            DOWNLOAD_ERROR_NONE,
            DOWNLOAD_ERROR_USER_CANCELED,
            DOWNLOAD_ERROR_CONNECT_ERROR,
            DOWNLOAD_ERROR_NETWORK_UNAVAILABLE,
            DOWNLOAD_ERROR_DISK_INSUFFICIENT,
            DOWNLOAD_ERROR_FILE_ERROR,
            DOWNLOAD_ERROR_READ_STREAM_ERROR,
            DOWNLOAD_ERROR_UNKOWN_ERROR,
            DOWNLOAD_ERROR_GET_META_ERROR,
            DOWNLOAD_ERROR_TASK_INCOMPLETE,
            DOWNLOAD_ERROR_PROJECT_EXCEPTION
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface DownloadErrorCode{}

    /**
     * 正在连接
     */
    public static final int SHARED_CONNECTION_CONNECTING = 0;
    /**
     * 连接成功
     */
    public static final int SHARED_CONNECTION_CONNECTED = 1;
    /**
     * 断开连接，自动重连
     */
    public static final int SHARED_CONNECTION_RECONNECTING = 2;
    /**
     * 断开连接，无法自动重连
     */
    public static final int SHARED_CONNECTION_DISCONNECTED = 3;

    /**
     * SharedConnectionState covers 0 to 3; a test for a lost link must check both 2 and 3, since
     * each marks a disconnected state.
     */
    @IntDef(value = {
            SHARED_CONNECTION_CONNECTING,
            SHARED_CONNECTION_CONNECTED,
            SHARED_CONNECTION_RECONNECTING,
            SHARED_CONNECTION_DISCONNECTED
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SharedConnectionState{}

    /**
     * 2G网络
     */
    public static final int NETWORK_TYPE_2G = 2;
    /**
     * 3G网络
     */
    public static final int NETWORK_TYPE_3G = 3;
    /**
     * 4G网络
     */
    public static final int NETWORK_TYPE_4G = 4;
    /**
     * 以太网
     */
    public static final int NETWORK_TYPE_ETHERNET = 5;
    /**
     * WIFI
     */
    public static final int NETWORK_TYPE_WIFI = 1;
    /**
     * 未知网络类型
     */
    public static final int NETWORK_TYPE_UNKNOWN = 0;

    /**
     * NetWorkType values do not follow declaration order: UNKNOWN is 0, WIFI is 1, the cellular
     * types equal their generation (2G is 2 through 4G is 4), and ETHERNET is 5.
     */
    @IntDef(value = {
            NETWORK_TYPE_2G,
            NETWORK_TYPE_3G,
            NETWORK_TYPE_4G,
            NETWORK_TYPE_ETHERNET,
            NETWORK_TYPE_WIFI,
            NETWORK_TYPE_UNKNOWN
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface NetWorkType{}

    /**
     * 需要暂停录制
     */
    public static final int RECORD_ERROR_LEVEL_NEED_PAUSE = 0;
    /**
     * 需要停止录制
     */
    public static final int RECORD_ERROR_LEVEL_NEED_STOP = 1;
    /**
     * 需要重启App
     */
    public static final int RECORD_ERROR_LEVEL_NEED_RESTART_APP = 2;
    /**
     * 需要重启设备
     */
    public static final int RECORD_ERROR_LEVEL_NEED_RESTART_DEVICE = 3;

    /**
     * RecordErrorLevel runs 0 to 3, and the recovery step it documents widens at each level, from
     * pausing the recording up to restarting the device.
     */
    @IntDef({
            RECORD_ERROR_LEVEL_NEED_PAUSE,
            RECORD_ERROR_LEVEL_NEED_STOP,
            RECORD_ERROR_LEVEL_NEED_RESTART_APP,
            RECORD_ERROR_LEVEL_NEED_RESTART_DEVICE
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface RecordErrorLevel{}

    /**
     * 专注
     */
    public static final int CONCENTRATION_STATE_ATTENTIVE = 1;
    /**
     * 走神
     */
    public static final int CONCENTRATION_STATE_INATTENTIVE = 2;
    /**
     * 无效状态
     */
    public static final int CONCENTRATION_STATE_INVALID = 0;

    /**
     * ConcentrationState keeps 0 for INVALID, so an unset int reads as no valid state rather than
     * as attentive or inattentive.
     */
    @IntDef(value = {
            CONCENTRATION_STATE_ATTENTIVE,
            CONCENTRATION_STATE_INATTENTIVE,
            CONCENTRATION_STATE_INVALID
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ConcentrationState{}

    /**
     * 音频播放器
     */
    public static final int PLAYER_TYPE_SOUND = 0;
    /**
     * 视频播放器
     */
    public static final int PLAYER_TYPE_VIDEO = 1;

    /**
     * 701 and 702 mark the start and end of a buffering period, and 1001 warns of insufficient
     * disk.
     */
    public static final int PLAYER_INFO_BUFFERING_START = 701;
    public static final int PLAYER_INFO_BUFFERING_END = 702;
    public static final int PLAYER_INFO_DISK_INSUFFICIENT_WARNING = 1001;

    /**
     * PlayerInfo admits just 701, 702 and 1001; any other info number where it is applied draws a
     * lint warning.
     */
    @IntDef(value = {
            PLAYER_INFO_BUFFERING_START,
            PLAYER_INFO_BUFFERING_END,
            PLAYER_INFO_DISK_INSUFFICIENT_WARNING
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayerInfo{}

    /**
     * 屏幕录制类型 error type
     */
    public static final int SCREEN_CAPTURE_ERROR_SOURCE_UNAVAILABLE = 0;

    /**
     * Has a single member, 0, so only SOURCE_UNAVAILABLE passes.
     */
    @IntDef({
            SCREEN_CAPTURE_ERROR_SOURCE_UNAVAILABLE
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScreenCaptureErrorType {
    }

    /**
     * LogLevel accepts 0 through 4: besides the LOG_LEVEL_* values 1 to 4 declared below it, it
     * names ENGINE_LOG_LEVEL_ERROR, whose value is 0.
     */
    @IntDef(value = {
            ENGINE_LOG_LEVEL_ERROR,
            LOG_LEVEL_DEBUG,
            LOG_LEVEL_INFO,
            LOG_LEVEL_WARNING,
            LOG_LEVEL_ERROR,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface LogLevel {}

    /**
     * 日志级别，高级别的日志具有之前的所有日志级别内容。
     */
    public static final int LOG_LEVEL_DEBUG = 4;

    /**
     * Under the rule above, choosing LOG_LEVEL_INFO (3) includes WARNING (2) and ERROR (1) output
     * but not DEBUG (4).
     */
    public static final int LOG_LEVEL_INFO = 3;

    public static final int LOG_LEVEL_WARNING = 2;

    public static final int LOG_LEVEL_ERROR = 1;


    /* errorType: COLLECT_DATA_ERROR_FRAME_UNSUITABLE */
    public static final int COLLECT_DATA_ERROR_FRAME_UNSUITABLE = 0;
    /**
     * Value 1 follows FRAME_UNSUITABLE (0); references must use the UNAVIABLE spelling as
     * declared.
     */
    public static final int COLLECT_DATA_ERROR_ENCODER_UNAVIABLE = 1;

    /**
     * CollectLiveDataErrorType accepts exactly these two codes, 0 and 1.
     */
    @IntDef({
            COLLECT_DATA_ERROR_FRAME_UNSUITABLE,
            COLLECT_DATA_ERROR_ENCODER_UNAVIABLE
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface CollectLiveDataErrorType {}

    /* 空间音效 左侧通道2 */
    public static final int SPATIAL_AUDIO_POSITION_L2 = 0;
    /* 空间音效 左侧通道1 */
    public static final int SPATIAL_AUDIO_POSITION_L1 = 1;
    /* 空间音效 中心通道 */
    public static final int SPATIAL_AUDIO_POSITION_CENTER = 2;
    /* 空间音效 右侧通道1 */
    public static final int SPATIAL_AUDIO_POSITION_R1 = 3;
    /* 空间音效 右侧通道2 */
    public static final int SPATIAL_AUDIO_POSITION_R2 = 4;
    /* 空间音效 左侧通道3 */
    public static final int SPATIAL_AUDIO_POSITION_L3 = 5;
    /* 空间音效 右侧通道3 */
    public static final int SPATIAL_AUDIO_POSITION_R3 = 6;

    /**
     * SpatialAudioPos numbers do not follow left-to-right order: L2 through R2 are 0 to 4, and L3
     * and R3 are 5 and 6. The row L3, L2, L1, CENTER, R1, R2, R3 therefore reads 5, 0, 1, 2, 3, 4,
     * 6, so code that orders positions by value must map them first.
     */
    @IntDef({
            SPATIAL_AUDIO_POSITION_L2,
            SPATIAL_AUDIO_POSITION_L1,
            SPATIAL_AUDIO_POSITION_CENTER,
            SPATIAL_AUDIO_POSITION_R1,
            SPATIAL_AUDIO_POSITION_R2,
            SPATIAL_AUDIO_POSITION_L3,
            SPATIAL_AUDIO_POSITION_R3
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SpatialAudioPos {}

}

/*
 * Holds one live class as read from JSON through Moshi's @Json names and passed between Android
 * components as a Parcelable, together with display text for its schedule. dateStr and durationStr
 * both read startTime and endTime as epoch milliseconds, and dateStrWithDuration joins them into
 * one label. The nested data classes describe listeners, presenters, classes, keynotes, audio and
 * video items, and each of them extends CheckableItem like the outer class. The two enums turn
 * numeric JSON values into constants through @Json names under @EnumNumber.
 */
package com.bramenia.android.metis.ca.home.live

import android.os.Parcelable
import com.vallenix.zebra.live.LiveStatus
import com.squareup.moshi.Json
import com.bramenia.android.metis.data.common.UnProguard
import com.bramenia.android.metis.data.common.adapter.EnumNumber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.android.parcel.Parcelize
import unnamed.CheckableItem
import unnamed.DateUtils

@Parcelize
data class LiveClassDetail(
    /**
     * 听课人
     */
    val audiences: List<AudienceDetail>,

    /**
     * 讲义列表
     */
    val audios: List<AudioDetail>,

    /**
     * 班级信息
     */
    val courseClasses: List<CourseClasDetail>?,

    /**
     * 创建人ID
     */
    val creatorId: Long,

    /**
     * 创建人租户ID
     */
    val creatorTenantId: Long,

    /**
     * 结束时间
     */
    val endTime: Long,

    /**
     * 适合的年级
     */
    val gradeIds: List<Long>?,

    /**
     * 课件讲稿列表
     */
    val keynotes: List<KeynoteDetail>,

    /**
     * 直播Id
     */
    val liveRoomId: Long,

    /**
     * title
     */
    val name: String,

    /**
     * 主讲人
     */
    val presenters: List<PresenterDetail>,

    /**
     * 回顾回放状态
     */
    val replyStatus: Int,

    /**
     * 邀请码
     */
    val shareCode: String,

    /**
     * 邀请码状态
     */
    val shareCodeStatus: Int,

    /**
     * 开始时间戳
     */
    val startTime: Long,

    /**
     * 直播状态
     */
    val status: LiveStatus?,

    /**
     * 适合的科目
     */
    val subjectIds: List<Long>?,

    /**
     * 班期Id
     */
    val suiteId: Long,

    /**
     * 直播回顾列表
     */
    val videos: List<VideoDetail>
) : CheckableItem(), Parcelable {

    /**
     * Builds the start label in the device's default time zone and locale, giving "MM月dd日 HH:mm"
     * when DateUtils.isCurrentYear accepts startTime, or the same text with the calendar year and
     * 年 in front otherwise.
     */
    fun dateStr(): String {
        val instance = Calendar.getInstance().apply {
            time = Date(startTime)
        }
        val year = instance.get(Calendar.YEAR)
        val yearStr = if (DateUtils.isCurrentYear(startTime)) "" else "${year}年"
        // A new SimpleDateFormat is made on every call, and the Long is formatted directly because
        // DateFormat.format accepts a Number as milliseconds.
        return yearStr + SimpleDateFormat("MM月dd日 HH:mm").format(startTime)
    }

    /**
     * Splits endTime minus startTime into whole hours and leftover minutes and drops seconds. For
     * example, 5,400,000 ms gives "1小时30分钟", 3,600,000 ms gives "1小时", and anything under one
     * minute gives an empty string.
     */
    fun durationStr(): String {
        val duration = endTime - startTime
        val hour = (duration / 3600_000L).toString()
        // Taking the minutes modulo 60 keeps hours already counted in hour out of the minute part,
        // so 90 minutes shows as 30 here.
        val min = ((duration / (1000 * 60L)) % 60).toString()
        // A part is left out when its text is exactly "0", so a zero hour or a zero minute count
        // adds nothing.
        val finalStr = listOf(
            if (hour == "0") "" else "${hour}小时",
            if (min == "0") "" else "${min}分钟"
        )
            .joinToString("")
        return finalStr
    }

    /**
     * Puts the duration in full-width parentheses after the start label; when durationStr is empty
     * the label ends with "（）".
     */
    fun dateStrWithDuration() = "${dateStr()}（${durationStr()}）"

    /**
     * Returning 0 marks the parcel as holding no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * 听课人
     */
    @Parcelize
    data class AudienceDetail(
        /**
         * 身份
         */
        val userBookingRole: LiveClassMemberRole?,

        /**
         * 用户ID
         */
        val userId: Long,

        /**
         * 用户名称
         */
        val userName: String,

        /**
         * 用户租户ID
         */
        val userTenantId: Long
    ) : CheckableItem(), Parcelable {

        /**
         * A null role, which the nullable field allows, counts as not a student.
         */
        fun isStudent(): Boolean {
            return userBookingRole == LiveClassMemberRole.ROLE_STU
        }

        override fun describeContents() = 0

    }

    /**
     * 音频讲义
     */
    @Parcelize
    data class AudioDetail(
        /**
         * 音频时长
         */
        val audioDuration: Int,

        /**
         * 音频Id
         */
        val audioId: Long,

        /**
         * 音频名称
         */
        val audioName: String,

        /**
         * 音频状态
         */
        val audioStatus: LiveContentStatus?,

        val creatorName: String,

        val deletePermission: Boolean
    ) : CheckableItem(), Parcelable {

        override fun describeContents() = 0

    }

    @Parcelize
    data class CourseClasDetail(
        /**
         * 班级ID
         */
        val courseClassId: Long,

        /**
         * 班级名称
         */
        val courseClassName: String
    ) : CheckableItem(), Parcelable {

        override fun describeContents() = 0

    }

    @Parcelize
    data class KeynoteDetail(
        val creatorName: String,
        val deletePermission: Boolean,
        val keynoteId: Long,
        val keynoteName: String,
        val keynoteStatus: LiveContentStatus?,
        val pageNums: Int
    ) : CheckableItem(), Parcelable {

        override fun describeContents() = 0

    }

    /**
     * The JSON values "1", "2" and "3" map to PRESENTER, ROLE_STU and ROLE_TEACHER in that order.
     */
    @EnumNumber
    enum class LiveClassMemberRole : UnProguard {
        // 主讲老师
        @Json(name = "1")
        PRESENTER, // 班级学生
        @Json(name = "2")
        ROLE_STU, // 班级老师
        @Json(name = "3")
        ROLE_TEACHER
    }

    /**
     * The JSON values "0", "1" and "-1" map to IN_PROGRESS, SUCCESS and FAILED.
     */
    @EnumNumber
    enum class LiveContentStatus : UnProguard {
        @Json(name = "0")
        IN_PROGRESS,  //进行中
        @Json(name = "1")
        SUCCESS,  //成功
        @Json(name = "-1")
        FAILED //失败
    }

    /**
     * Has the same fields as AudienceDetail, but without the student check.
     */
    @Parcelize
    data class PresenterDetail(
        /**
         * 身份
         */
        val userBookingRole: LiveClassMemberRole?,

        /**
         * 用户ID
         */
        val userId: Long,

        /**
         * 用户名称
         */
        val userName: String,

        /**
         * 用户租户ID
         */
        val userTenantId: Long
    ) : CheckableItem(), Parcelable {

        override fun describeContents() = 0

    }

    @Parcelize
    data class VideoDetail(
        val creatorName: String,
        val deletePermission: Boolean,
        val videoDuration: Long,
        val videoId: Long,
        val videoName: String,
        val videoStatus: LiveContentStatus?
    ) : CheckableItem(), Parcelable {

        override fun describeContents() = 0

    }
}

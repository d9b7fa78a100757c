package com.bramenia.android.metis.ca.home.live

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import unnamed.CheckableItem
import unnamed.FeedbackData

/**
 * 直播班卡片
 *
 * @param classType 班级类型
 * @param id 课程id
 * @param liveRoomId 直播间id
 * @param owner 所有者
 * @param presenterVOList 负责人列表
 * @param title 课程名称
 * @param startTimeStamp 开始时间
 * @param endTimeStamp 结束时间
 * @param gradeIds 年级
 * @param subjectIds 科目
 */
data class ClassCard(
        val classType: String,
        val id: String,
        val liveRoomId: String?,
        val owner: FeedbackData?,
        val presenterVOList: List<PresenterResp>?,
        val subTitle1: FeedbackData?,
        val subTitle2: FeedbackData?,
        val title: FeedbackData,
        val startTimeStamp: Long,
        val endTimeStamp: Long,
        val gradeIds: List<Int>,
        val subjectIds: List<Int>
) : CheckableItem() {

    /**
     * Only the nested presenter type is Parcelable, so a presenter list can be passed through a
     * Bundle or Intent on its own while ClassCard itself cannot.
     */
    @Parcelize
    data class PresenterResp(
            val presenterId: Long,
            val presenterName: String,
            val tenantId: Long
    ) : CheckableItem(), Parcelable

}

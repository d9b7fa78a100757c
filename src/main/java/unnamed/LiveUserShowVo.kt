/*
 * Holds one live-room user for a list that compares rows by data-class equality.
 * isOnlyMicLevelDiff copies this row with the other row's micLevel, so rows that differ only there
 * (1 versus 3) give true, and equal rows give false.
 */
package unnamed

import kotlin.Unit

/**
 * 直播间实时用户信息 ShowVo
 */
data class LiveUserShowVo(
    val cameraOnline: Boolean,
    val liveUserType: Int,
    val nickName: String,
    val userId: Long,
    val micLevel: Int? = null,
    val isOnline: Boolean = false,
    /** 连麦点击采纳的回调 */
    @Transient
    var onVideoApproveClickListener: ((Long) -> Unit)? = null,
) : CheckableItem() {

    /**
     * 是否只有麦位发生变化
     */
    fun isOnlyMicLevelDiff(another: LiveUserShowVo) =
        this != another && copy(micLevel = another.micLevel) == another

    /**
     * Types 1, 3 and 4 count as teacher; every other value, including 2, does not.
     */
    fun isTeacher(): Boolean {
        // A fresh three-element list is built on every call before the membership test.
        return liveUserType in listOf(1, 3, 4)
    }

}

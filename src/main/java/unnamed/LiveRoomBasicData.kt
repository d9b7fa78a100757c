/*
 * Room name with its presenter ids; hasOtherPresenterInRoom is true only when some presenter is
 * online and that id differs from the current account's.
 */
package unnamed

/**
 * 直播间基本信息
 * @property presenterIds 主讲人id列表
 * @property onlinePresenterId 当前在线主讲人id（为null表示没有在线主讲人）
 */
data class LiveRoomBasicData(
    val roomName: String,
    val presenterIds: List<Long>,
    val onlinePresenterId: Long?
) : CheckableItem() {

    fun hasOtherPresenterInRoom(): Boolean =
        onlinePresenterId != null && onlinePresenterId != AccountManager.getCurrentAccountId()
}

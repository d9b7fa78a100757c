/*
 * A checkable user item that can tell whether it is the current user.
 */
package unnamed

data class LiveUserStudentShowVO(
        val userId: Long,
        val nickName: String?
) : CheckableItem() {

    fun isMe() = userId == AppContextHolder.getUser().id.toLong()
    var isOnMic = false
}

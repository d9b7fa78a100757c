/*
 * isOnMic is transient and outside the data-class equals. isMe compares userId with the current
 * user's id.
 */
package unnamed

/**
 * A member of the room's online list (the audience online-users answer); isOnMic is set from the
 * room's mic state.
 */
data class LiveMember(
    val userId: Long = 0,
    val nickName: String? = null
) : CheckableItem() {
    @Transient
    var isOnMic: Boolean = false

    val isMe: Boolean
        get() = userId == AppContextHolder.getUser().id.toLong()
}

/*
 * Stores users in a plain HashMap keyed by id, with no locking around writes.
 */
package unnamed

/** The users of the room known so far (the teacher from the room info), by user id. */
class RoomUserManager {
    private val users = HashMap<Int, UserInfo>()

    /** Adds the user, or replaces the one stored under the same id. */
    fun updateUser(userInfo: UserInfo) {
        users[userInfo.id] = userInfo
    }
}

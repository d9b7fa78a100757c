package unnamed

/**
 * The signed-in user the event loggers tag their records with. An id must be positive; a
 * non-positive one is refused with [UserIdException] and the current id stays.
 */
object UserSession {
    class State(private val userId: Int) {
        fun userId(): Int = userId
    }

    @Volatile
    private var state = State(-1)

    @JvmStatic
    fun current(): State = state

    @JvmStatic
    @Throws(UserIdException::class)
    fun setUserId(userId: Int) {
        if (userId <= 0) throw UserIdException("Invalid user id: $userId")
        state = State(userId)
    }
}

class UserIdException(message: String) : Exception(message)

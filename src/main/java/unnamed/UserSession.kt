package unnamed

/** Thrown for an id that names no user. */
class UserIdException(message: String) : Exception(message)

/** The tracked user's session: the id of the signed-in user that events are reported under (-1: nobody). */
object UserSession {
    class State(private val userId: Int) {
        fun userId(): Int = userId
    }

    @Volatile
    private var state = State(-1)

    fun current(): State = state

    @Throws(UserIdException::class)
    fun setUserId(userId: Int) {
        if (userId <= 0 && userId != -1) throw UserIdException("not a user id: $userId")
        state = State(userId)
    }
}

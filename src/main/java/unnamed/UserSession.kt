/*
 * Keeps the current user id in an immutable State that is replaced as a whole and published
 * through stateObservable. It also holds the channel, version code and extras set by init. Until
 * init runs, these are empty, 0 and empty.
 */
package unnamed

import android.content.Context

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

    /** The current state, observed by the event reporters (Frog, Carp); every change is published. */
    @JvmStatic
    val stateObservable = Observable(state)

    /** The install channel, app version code and extra fields the reporters add to every record. */
    var channel: String = ""
        private set
    var versionCode: Int = 0
        private set
    var extras: Map<String, String> = emptyMap()
        private set

    @JvmStatic
    fun current(): State = state

    /**
     * Called once at startup with the account signed in then; a non-positive id (no account) leaves
     * the user unset.
     */
    @JvmStatic
    fun init(context: Context, userId: Int, channel: String, versionCode: Int, extras: Map<String, String>) {
        this.channel = channel
        this.versionCode = versionCode
        this.extras = extras
        // Example: init with userId 0 stores the channel and version but keeps the -1 state and
        // publishes nothing.
        if (userId > 0) {
            setUserId(userId)
        }
    }

    @JvmStatic
    @Throws(UserIdException::class)
    fun setUserId(userId: Int) {
        if (userId <= 0) throw UserIdException("Invalid user id: $userId")
        // The state is replaced before publishing, so an observer that calls current() sees the
        // new id.
        state = State(userId)
        stateObservable.setValue(state)
    }
}

class UserIdException(message: String) : Exception(message)

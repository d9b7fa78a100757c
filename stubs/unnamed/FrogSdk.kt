// Stand-in for the Frog analytics SDK's setup entry (the SDK is not served; the app's own
// com.bramenia.android.frog.Frog and unnamed.Frog do the event work): it keeps the clock, the user
// seen through the session observable and the debug flag it is initialized with; it sends nothing.
package unnamed

import android.app.Application

object FrogSdk {
    /** The SDK's settings; the app builds them with defaults only. */
    class Config internal constructor()

    class Builder {
        fun build(): Config = Config().also { config = it }
    }

    @Volatile
    var config: Config? = null
        private set
    @Volatile
    var clock: BackupClockSource? = null
        private set
    @Volatile
    var userId: Int = -1
        private set
    @Volatile
    var debug: Boolean = false
        private set

    fun init(application: Application, clock: BackupClockSource, session: Observable<UserSession.State>, debug: Boolean) {
        this.clock = clock
        this.debug = debug
        session.observe { userId = it.userId() }
    }
}

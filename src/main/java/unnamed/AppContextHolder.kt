package unnamed

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import com.bramenia.android.metislive.MetisApplication

/**
 * App-wide access for code that has no context of its own: the application, whether this is a
 * debuggable build, and the signed-in live user (its id is the one the room key came with).
 */
object AppContextHolder {

    /** Why a replay download or room resource load stopped. */
    enum class ErrorType { unknown, networkError, networkNotWifi, taskCancelled, fileOpsError, fileVerifyError, fullDiskError, FeatureSet }

    private val user = UserProfile().apply { nickname = "" }

    @JvmStatic fun getInstance(): AppContextHolder = this
    @JvmStatic fun getApplication(): Application = MetisApplication.getInstance()
    @JvmStatic fun getContext(): Context = getApplication()
    @JvmStatic fun get(): Context = getApplication()

    /** The live user; LiveRoomApis sets its id from the room key. */
    @JvmStatic fun getUser(): UserProfile = user

    /** The live user's type in the room (the room key's userType); TicketParser sets it. */
    private var userType = 0

    fun getUserType(): Int = userType

    fun setUserType(type: Int) {
        userType = type
    }

    fun isDebug(): Boolean = (getApplication().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    fun currentTimeMillis(): Long = System.currentTimeMillis()

    /** The live engine has connected to a room: it becomes the current episode of the room's logs. */
    fun onRoomConnected(episodeId: Int) {
        EpisodeHolder.currentEpisodeId = episodeId
    }
}

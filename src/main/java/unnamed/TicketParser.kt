/*
 * Reads the room key from the episode and records its user type in AppContextHolder. It then fills
 * a Ticket with the ids, the signature, the optional scheduler host and the app version.
 */
package unnamed

import com.vallenix.zebra.live.engine.Ticket

/**
 * Builds the room-entry ticket from the episode LiveRoomLauncher put in the room's extras: the
 * room, the room key's user and signature, the teacher, and this app's version. Null when the
 * episode or its room key is missing (LiveEngineManager then leaves the room).
 */
object TicketParser {

    @JvmStatic
    fun parse(episode: LiveEpisode?): Ticket? {
        // Returning here also skips setting the user type.
        val roomKey = episode?.roomKey ?: return null
        // The engine reads the user's type from here when it builds the live config.
        AppContextHolder.setUserType(roomKey.userType)
        val app = AppContextHolder.getApplication()
        return Ticket().apply {
            id = episode.liveRoomId
            userId = roomKey.userId
            // A missing teacher gives teacher id 0.
            teacherId = episode.teacher?.id ?: 0
            signature = roomKey.signature
            // The scheduler host follows the host setting (with its scheme: the engine's parameter calls take it as
            // their base URL and add https only to a bare host); unset, the engine keeps its own.
            HostConfig.apiHost?.let { setSchedulerHost(it) }
            // Looked up from the package manager for this package; a null versionName becomes an
            // empty string.
            appVersion = app.packageManager.getPackageInfo(app.packageName, 0).versionName.orEmpty()
            // The room key carries no auth extension or feature set.
            setAuthExtension(ByteArray(0))
            setFeatureSet(ByteArray(0))
        }
    }
}

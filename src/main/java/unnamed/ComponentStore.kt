package unnamed

import android.os.Bundle

/**
 * Groups the room's stores; only bundleStore is seeded from the saved bundle.
 */
class ComponentStore @JvmOverloads constructor(savedStateIntent: Bundle?, replay: Boolean = false) : IRoomInterface<LiveRoom> {

    override val room = LiveRoom()

    override val bundleStore = BundleStore(savedStateIntent)

    override val sessionState = SharedResourceHolder()

    override val serviceRegistry = ServiceRegistry()

    override val userManager = RoomUserManager()

    /** A replay room's replay (its meta is set once loaded); a live room plays none. */
    override val replayContext: ReplayContext? = if (replay) ReplayContext(bundleStore.episodeId) else null

    /**
     * True when the saved bundle produced at least one entry.
     */
    fun hasItems() = bundleStore.count() > 0

}

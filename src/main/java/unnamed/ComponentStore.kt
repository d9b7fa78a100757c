package unnamed

import android.os.Bundle

/**
 * Groups the room's stores; only bundleStore is seeded from the saved bundle.
 */
class ComponentStore(savedStateIntent: Bundle?) : RoomInterface2<LiveRoom> {

    override val room = LiveRoom()

    override val bundleStore = BundleStore(savedStateIntent)

    override val sessionState = SharedResourceHolder()

    override val serviceRegistry = ServiceRegistry()

    override val userManager = RoomUserManager()

    /** A live room plays no replay. */
    override val replayContext: ReplayContext? = null

    /**
     * True when the saved bundle produced at least one entry.
     */
    fun hasItems() = bundleStore.count() > 0

}

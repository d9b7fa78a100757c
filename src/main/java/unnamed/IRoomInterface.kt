/*
 * Generic in the room type, so a module typed for a BaseRoom subclass reads room as that subclass
 * without casting; only replayContext is nullable.
 */
package unnamed

import com.vallenix.zebra.live.conan.BaseRoom

/**
 * What every module sees of the room: the room itself, the entry extras, the session state, the
 * room's users, the services the modules registered, and the replay being played back (null in
 * a live room).
 */
interface IRoomInterface<T : BaseRoom> {
    val room: T
    val bundleStore: BundleStore
    val sessionState: SharedResourceHolder
    val serviceRegistry: ServiceRegistry
    val userManager: RoomUserManager
    val replayContext: ReplayContext?
}

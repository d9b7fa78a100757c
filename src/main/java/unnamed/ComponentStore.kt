package unnamed

import android.os.Bundle

/**
 * Groups the room's stores; only bundleStore is seeded from the saved bundle.
 */
class ComponentStore(savedStateIntent: Bundle?) : RoomInterface<SavedStateStore> {

    override val savedStateStore = SavedStateStore()

    override val bundleStore = BundleStore(savedStateIntent)

    override val sessionState = SharedResourceHolder()

    override val resultStore = ServiceRegistry()

    /**
     * True when the saved bundle produced at least one entry.
     */
    fun hasItems() = bundleStore.count() > 0

}

package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Main-thread dispatcher whose text form names it as the main dispatcher when it is one.
 */
public abstract class MainDispatcher : CoroutineDispatcher() {
    /**
     * Returns the immediate variant of this dispatcher.
     */
    public abstract fun getImmediate(): MainDispatcher

    /**
     * Falls back to class name and hex address when this is neither main nor its immediate
     * variant.
     */
    public override fun toString(): String = describeMainDispatcher() ?: "${classSimpleName(this)}@${hexAddress(this)}"

    /**
     * Returns the name under which this instance is the main dispatcher, or null if it is neither
     * the main dispatcher nor its immediate variant.
     */
    @InternalCoroutinesApi
    public fun describeMainDispatcher(): String? {
        val main = MainDispatcherHolder.getMain()
        if (this === main) return "Dispatchers.Main"
        // A main dispatcher without an immediate variant throws here, so null is returned.
        val immediate = try {
            main.getImmediate()
        } catch (e: UnsupportedOperationException) {
            return null
        }
        return if (this === immediate) return "Dispatchers.Main.immediate"
        else null
    }
}

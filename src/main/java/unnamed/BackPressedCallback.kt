/*
 * Back-press handler base: changing isEnabled notifies one optional listener, and registered
 * Cancellable objects sit in a copy-on-write list that cancelPending walks and cancels.
 */
package unnamed

import androidx.annotation.MainThread
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.Unit

abstract class BackPressedCallback(enabled: Boolean) {
    @MainThread
    abstract fun handleOnBackPressed()

    @get:MainThread
    @set:MainThread
    var isEnabled: Boolean = enabled
        set(value) {
            field = value
            // Runs after the store, even when the value is unchanged.
            enabledChangedListener?.invoke()
        }

    var enabledChangedListener: (() -> Unit)? = null


    private val cancellables: CopyOnWriteArrayList<Cancellable> = CopyOnWriteArrayList()

    @JvmName("addCancellable")
    fun addCancellable(cancellable: Cancellable) {
        cancellables.add(cancellable)
    }

    @MainThread
    fun cancelPending() {
        // Snapshot iterator, so removals during cancel() don't disturb this loop.
        val iterator = cancellables.iterator()
        while (iterator.hasNext()) {
            iterator.next().cancel()
        }
    }

    @JvmName("removeCancellable")
    fun removeCancellable(cancellable: Cancellable) {
        cancellables.remove(cancellable)
    }
}

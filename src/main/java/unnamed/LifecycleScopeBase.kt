/*
 * Gives a class a coroutine scope whose helpers launch blocks that run only while the subclass's
 * lifecycle is at least CREATED or STARTED. Subclasses supply both the lifecycle and the scope's
 * coroutine context.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenCreated
import androidx.lifecycle.whenStarted
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 让 [Lifecycle] 具备 [CoroutineScope] 的能力
 */
abstract class LifecycleScopeBase : CoroutineScope {

    @Deprecated("", replaceWith = ReplaceWith("launch { yourLifecycle.whenCreated(block) }"))
    fun whenCreated(block: suspend CoroutineScope.() -> Unit): Job {
        // The returned Job belongs to this scope; the block is paused whenever the lifecycle is
        // below CREATED.
        return launch { lifecycle.whenCreated(block) }
    }

    @Deprecated("", replaceWith = ReplaceWith("launch { yourLifecycle.whenStarted(block) }"))
    fun whenStarted(block: suspend CoroutineScope.() -> Unit): Job {
        return launch { lifecycle.whenStarted(block) }
    }

    /**
     * 协程所依附的 [Lifecycle]
     */
    abstract val lifecycle: Lifecycle
}

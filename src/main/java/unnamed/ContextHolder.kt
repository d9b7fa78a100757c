/*
 * Keeps the latest Context and pushes it to registered ContextAttacher listeners. A listener added
 * after attachContext gets the current context at once, and each later attachContext reaches every
 * listener. detachContext only clears the field and notifies no listener.
 */
package unnamed

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ContextHolder {

    @Volatile
    var context: Context? = null
    private val listeners = CopyOnWriteArraySet<ContextAttacher>()

    fun addListener(listener: ContextAttacher) {
        context?.let {
            listener.attachContext(it)
        }
        listeners.add(listener)
    }

    fun attachContext(context: Context) {
        this.context = context
        listeners.forEach {
            it.attachContext(context)
        }
    }

    fun removeListener(listener: ContextAttacher) {
        listeners.remove(listener)
    }

    fun detachContext() {
        context = null
    }

}

/*
 * Gives each OkHttp call its own TimingEventListener, built from the onCallFinish callback and
 * that call.
 */
package unnamed

import kotlin.Unit
import okhttp3.Call
import okhttp3.EventListener

class CallFinishEventListenerFactory(
    private val onCallFinish: (CallInfo) -> Unit
) : EventListener.Factory {

    override fun create(call: Call): EventListener =
        TimingEventListener(onCallFinish, call)
}

/*
 * Contract for delivering a text message using an Android Context.
 */
package unnamed

import android.content.Context

interface ContextMessenger {
    fun sendMessage(context: Context, message: String)
}

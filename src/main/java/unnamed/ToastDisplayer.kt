/*
 * Callback that receives a Context and an integer res value.
 */
package unnamed

import android.content.Context

interface ToastDisplayer {
    fun accept(context: Context, res: Int)
}

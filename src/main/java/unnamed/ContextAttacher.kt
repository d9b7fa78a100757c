/*
 * Declares a single hook through which an implementer receives a Context.
 */
package unnamed

import android.content.Context

interface ContextAttacher {
    fun attachContext(context: Context)
}

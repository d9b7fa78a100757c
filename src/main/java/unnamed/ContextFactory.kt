/*
 * Declares a factory that builds a ProgressDialogUiDelegate from a Context.
 */
package unnamed

import android.content.Context

interface ContextFactory {
    fun create(context: Context): ProgressDialogUiDelegate
}

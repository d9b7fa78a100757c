/*
 * Lets a component expose its content View, which may be null.
 */
package unnamed

import android.view.View

interface ContentViewProvider {
    fun getContentView(): View?
}

/*
 * Single-method contract for anything that can hand out a ViewModelStore.
 */
package unnamed

import androidx.lifecycle.ViewModelStore

interface ViewModelStoreProvider {
    fun getViewModelStore(): ViewModelStore
}

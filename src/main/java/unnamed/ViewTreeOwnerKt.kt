/*
 * Stores the provider, or null to clear it, in the view tag view_tree_view_model_store_owner.
 */
package unnamed

import android.view.View

fun View.setViewModelStoreOwner(viewModelStoreOwner: ViewModelStoreProvider?) {
    setTag(R.id.view_tree_view_model_store_owner, viewModelStoreOwner)
}

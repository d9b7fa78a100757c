/*
 * handleIntent records the tab and posts the params to LiveData. Because LiveData hands its last
 * value to every new observer, a page should call clearPendingParams once it has used them, or
 * they would be applied again.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bramenia.android.metis.ca.home.HomeTabType

/**
 * Home screen state shared by its tab pages: the tab the home route asked for and the query
 * params meant for that tab's page, which the page takes once.
 */
class HomeViewModel : ViewModel() {
    private var requestedTab: HomeTabType? = null
    private val params = MutableLiveData<Map<String, String>?>()

    /** A null query or tab keeps the previous one. */
    fun handleIntent(queryMap: Map<String, String>?, tab: HomeTabType?) {
        tab?.let { requestedTab = it }
        // Setting value has to happen on the main thread.
        queryMap?.let { params.value = it }
    }

    /** The tab the params are for. */
    fun targetTab(): HomeTabType? = requestedTab

    fun pendingParams(): LiveData<Map<String, String>?> = params

    fun clearPendingParams() {
        params.value = null
    }
}

package unnamed

import androidx.lifecycle.ViewModel
import com.bramenia.android.metis.ca.home.HomeTabType
import kotlinx.coroutines.flow.MutableStateFlow

/** Home screen state: the query and tab the home route was opened with, for the tab pages. */
class HomeViewModel : ViewModel() {
    val query = MutableStateFlow<Map<String, String>>(emptyMap())
    val requestedTab = MutableStateFlow<HomeTabType?>(null)

    /** A null query or tab keeps the previous one. */
    fun handleIntent(queryMap: Map<String, String>?, tab: HomeTabType?) {
        queryMap?.let { query.value = it }
        tab?.let { requestedTab.value = it }
    }
}

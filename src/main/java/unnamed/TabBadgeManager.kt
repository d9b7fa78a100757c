/*
 * Keeps a badge count per home tab as a MutableStateFlow, with an entry only for Composition, and
 * refreshes it from network calls when tabs are selected or reselected. Selecting Composition
 * marks all homework read and sets the count to zero. Reselecting it does the same when
 * Composition is the recorded current tab, otherwise it fetches the unstarted count. Each call is
 * skipped when no account info exists and runs in a fresh IO coroutine scope.
 */
package unnamed

import com.bramenia.android.metis.ca.home.HomeTabType
import com.bramenia.android.metis.ca.home.composition.stu.api.HomeStuAICompositionApi
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

object TabBadgeManager {
    private val tabBadges = mapOf<HomeTabType, MutableStateFlow<Int>>(
        HomeTabType.Composition to MutableStateFlow(0)
    )
    private var currentTab: HomeTabType? = null

    /**
     * Returns null for every tab except Composition, and callers receive the writable flow itself.
     */
    fun getBadgeState(tabType: HomeTabType): MutableStateFlow<Int>? {
        return tabBadges[tabType]
    }

    private fun fetchCompositionBadge() {
        if (!AccountManager.hasAccountInfo()) {
            return
        }

        // The new scope is tied to no lifecycle, so the request keeps running after the caller
        // leaves. A null count shows as 0.
        CoroutineScope(Dispatchers.IO).launch(NetworkExceptionHandler(false)) {
            val count = HomeStuAICompositionApi.fetchUnStartHomeworkCount()
            tabBadges[HomeTabType.Composition]?.value = count ?: 0
        }
    }

    private fun refreshCompositionBadge() {
        if (!AccountManager.hasAccountInfo()) {
            return
        }

        CoroutineScope(Dispatchers.IO).launch(NetworkExceptionHandler(false)) {
            HomeStuAICompositionApi.markAllHomeworkRead()
            tabBadges[HomeTabType.Composition]?.value = 0
        }
    }

    fun onTabSelected(tabType: HomeTabType) {
        currentTab = tabType
        when (tabType) {
            HomeTabType.Composition -> refreshCompositionBadge()
            else -> Unit
        }
    }

    fun onTabReselected(tabType: HomeTabType) {
        when (tabType) {
            HomeTabType.Composition -> {
                // currentTab is written only by onTabSelected, so any other recorded tab, or none,
                // leads to a fetch instead of a mark-read.
                if (currentTab == HomeTabType.Composition) {
                    refreshCompositionBadge()
                } else {
                    fetchCompositionBadge()
                }
            }

            else -> Unit
        }
    }
}

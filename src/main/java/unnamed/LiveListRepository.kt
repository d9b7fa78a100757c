/*
 * Fetches live class data and flattens it into list items, putting a SectionTitle header before
 * each non-empty group. Each card's type is overwritten in place to today, recent or history
 * according to the response list it came from. History is fetched one page per cursor.
 */
package unnamed

import com.bramenia.android.metis.ca.home.live.LiveApis
import com.bramenia.android.metis.ca.home.live.LiveClassType
import org.koin.core.annotation.Factory

@Factory
class LiveListRepository {

    suspend fun loadLiveCards(): List<CheckableItem> {
        val live = LiveApis.getRecentlyClasses()
        // Today's group comes before the recent group; a null response or empty lists yield an
        // empty list.
        return mutableListOf<CheckableItem>().apply {
            live?.todayLiveCards?.let {
                val cards = it.map { info ->
                    info.type = LiveClassType.Today
                    info
                }
                if (!cards.isEmpty()) {
                    add(SectionTitle("今日直播"))
                    addAll(cards)
                }
            }
            live?.recentLiveCards?.let {
                val cards = it.map { info ->
                    info.type = LiveClassType.Recently
                    info
                }
                if (!cards.isEmpty()){
                    add(SectionTitle("近期直播"))
                    addAll(cards)
                }
            }
        }
    }

    suspend fun loadSummary(): HomePageBanner? {
        return LiveApis.getHomePageBanner()
    }

    suspend fun loadHistoryPage(cursor: String): Pair<String, List<CheckableItem>> {
        val result = mutableListOf<CheckableItem>()
        val historyCards = LiveApis.getHistoryClasses(cursor)
        historyCards?.list?.let {
            val cards = it.map { info ->
                info.type = LiveClassType.History
                info
            }
            if (!cards.isEmpty()){
                result.add(SectionTitle("历史直播"))
                result.addAll(cards)
            }
        }
        // Returns the response's next cursor with this page's items; each non-empty page starts
        // with its own history header.
        return Pair(historyCards?.endCursor ?: "", result)
    }

    class SectionTitle(val title: String) : CheckableItem()
}

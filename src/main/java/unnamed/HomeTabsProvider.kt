/*
 * Supplies three share handlers, QQ, chat and feed, in that fixed order.
 */
package unnamed

class HomeTabsProvider : ActionListProvider() {

    override fun createTabs(): List<ChannelShareHandler> {
        return listOf(*arrayOf(QqShareAction(), ChatShareAction(), FeedShareAction()))
    }
}

/*
 * Supplies a fixed list of two tabs, TabShare followed by HomeTabShare.
 */
package unnamed

class HomeTabListProvider : TabListProvider() {


    override fun getTabs(): List<ChannelShareHandler> {
        return CollectionThrowUtils.listOf(
                    TabShare(),
                    HomeTabShare(),
                )
    }

}

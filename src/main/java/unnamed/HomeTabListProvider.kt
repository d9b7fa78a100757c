package unnamed

class HomeTabListProvider : TabListProvider() {


    /**
     * Tab order follows list order: TabShare first, then HomeTabShare.
     */
    override fun getTabs(): List<ShareHandler2> {
        return CollectionThrowUtils.listOf(
                    TabShare(),
                    HomeTabShare(),
                )
    }

}

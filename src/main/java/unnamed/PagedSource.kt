package unnamed

/**
 * 分页数据源.
 * @param Key 分页 Key 的类型
 * @param Value 分页数据项的类型
 */
interface PagedSource<Key : Any, Value : Any> {
    fun onPagesInvalidated(state: PagingState<Key, Value>)

    /**
     * Unlike invalidation, insertion also reports which LoadType produced the pages.
     */
    fun onPagesInserted(loadType: LoadType, state: PagingState<Key, Value>)
}

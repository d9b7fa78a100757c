/*
 * Builds a paging flow by passing the config, initial key, optional remote mediator and source
 * factory to PagerCore; the secondary constructor passes no mediator.
 */
package unnamed

import androidx.paging.PagingConfig
import androidx.paging.ExperimentalPagingApi

class Pager<Key : Any, Value : Any> @ExperimentalPagingApi constructor(
    config: PagingConfig,
    initialKey: Key?,
    remoteMediator: RemoteMediator<Key, Value>?,
    pagingSourceFactory: () -> PagingSource2<Key, Value>
) {

    @OptIn(ExperimentalPagingApi::class)
    @JvmOverloads
    constructor(
        config: PagingConfig,
        initialKey: Key? = null,
        pagingSourceFactory: () -> PagingSource2<Key, Value>
    ) : this(config, initialKey, null, pagingSourceFactory)

    val flow = PagerCore(
        sourceFactory = if (pagingSourceFactory is PagingSourceProvider<Key, Value>) {
            pagingSourceFactory::loadSource
        } else {
            { pagingSourceFactory() }
        },
        initialKey = initialKey,
        config = config,
        remoteMediator = remoteMediator,
    ).flow()

}

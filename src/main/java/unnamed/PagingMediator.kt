/*
 * Abstract base, typed by key and value, that holds only the choice of whether to run an initial
 * refresh.
 */
package unnamed

import androidx.paging.ExperimentalPagingApi

@ExperimentalPagingApi
abstract class PagingMediator<Key : Any, Value : Any> {

    enum class InitialRefreshAction {
        LAUNCH_INITIAL_REFRESH,

        SKIP_INITIAL_REFRESH
    }

}

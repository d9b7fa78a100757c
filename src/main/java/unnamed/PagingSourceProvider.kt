package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class PagingSourceProvider<Key : Any, Value : Any> : () -> PagingSource2<Key, Value> {

    lateinit var scope: CoroutineDispatcher
    lateinit var factory: () -> PagingSource2<Key, Value>

    suspend fun loadSource(): PagingSource2<Key, Value> {
        return withContext(scope) { factory() }
    }

    override fun invoke(): PagingSource2<Key, Value> = factory()
}

/*
 * Builds paging sources from a factory, either on the caller's thread through invoke or on a
 * dispatcher through loadSource.
 */
package unnamed

import androidx.paging.PagingSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class PagingSourceProvider<Key : Any, Value : Any> : () -> PagingSource<Key, Value> {

    /**
     * Both fields must be assigned before either method runs, or the lateinit access throws.
     */
    lateinit var scope: CoroutineDispatcher
    lateinit var factory: () -> PagingSource<Key, Value>

    suspend fun loadSource(): PagingSource<Key, Value> {
        return withContext(scope) { factory() }
    }

    override fun invoke(): PagingSource<Key, Value> = factory()
}

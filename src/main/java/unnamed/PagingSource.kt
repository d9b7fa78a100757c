/*
 * Abstract base for paged loading that defines the load request parameters and the page result a
 * load returns.
 */
package unnamed

import kotlin.jvm.JvmField

/**
 * Base for a source of paged data keyed by [Key] and loaded as pages of [Value] items.
 */
abstract class PagingSource<Key : Any, Value : Any>() {
    class LoadParams<Key : Any>(
        val type: LoadType,
        val key: Key?,
        val initialLoadSize: Int,
        val placeholdersEnabled: Boolean,
        val pageSize: Int,
    ) {
        init {
            // A refresh may pass a null key; any other load type with a null key throws
            // IllegalArgumentException.
            require(!(type != LoadType.REFRESH && key == null)) { "Key must be non-null for prepend/append" }
        }
    }

    class LoadResult<Value>(
        @JvmField
        val data: List<Value>,
        val prevKey: Any?,
        val nextKey: Any?,
        val itemsBefore: Int,
        val itemsAfter: Int,
    ) {
        /**
         * Two results are equal when their data, both keys and both item counts match.
         */
        override fun equals(other: Any?): Boolean {
            return other is LoadResult<*> &&
                    data == other.data &&
                    prevKey == other.prevKey &&
                    nextKey == other.nextKey &&
                    itemsBefore == other.itemsBefore &&
                    itemsAfter == other.itemsAfter
        }

        companion object
    }
}

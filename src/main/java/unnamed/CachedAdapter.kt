/*
 * Keeps list items in a map keyed by a counter that only grows, so the adapter works as a sliding
 * window: each new item takes the next key and eviction removes the lowest surviving key. An
 * adapter position becomes a key by adding the number of evictions so far, so position 0 is always
 * the oldest item still held.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 基于虚拟列表适配器，只会存储大约 500 ~ 700 个键值对
 */
abstract class CachedAdapter<T> : RecyclerView.Adapter<CachedAdapter<T>.ItemHolder>() {

    private val cache: HashMap<Int, T?> = HashMap(128)

    private var evictedCount: Int = 0

    private var nextKey: Int = 0

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        /**
         * The view type is inflated as a layout resource, so getItemType must return a layout id.
         */
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return ItemHolder(view)
    }

    fun addAll(collection: Collection<T>, isScrollEnd: Boolean) {
        for (data in collection) {
            this.add(data, isScrollEnd)
        }
    }

    internal fun put(userData: T) {
        cache[nextKey++] = userData
    }

    /**
     * Evicts at most one item per call, so the size stops growing at 500 when isScrollEnd is true
     * or at 700 otherwise, but a larger map is not shrunk here. For example, with keys 0 to 699 a
     * non-end add removes key 0, stores key 700, and position 0 then maps to key 1.
     */
    internal fun add(userData: T, isScrollEnd: Boolean) {
        if (isScrollEnd) {
            if (cache.size >= CACHE_SIZE_MAX) {
                evictOldest()
            }
        } else {
            if (cache.size >= VIRTUAL_CACHE_SIZE_MAX) {
                evictOldest()
            }
        }
        put(userData)
    }

    internal fun clear() {
        evictedCount = 0
        nextKey = 0
        cache.clear()
    }

    internal fun evictOldest() {
        cache.remove(evictedCount++)
    }

    /**
     * Removes oldest items until only 500 remain, for example 700 items lose keys 0 to 199.
     */
    fun trim() {
        if (cache.size <= CACHE_SIZE_MAX) {
            return
        }
        repeat(cache.size - CACHE_SIZE_MAX) {
            evictOldest()
        }
    }

    internal fun get(position: Int) = cache[position + evictedCount]

    abstract fun getItemType(userData: T?): Int

    fun getCachedCount(): Int = cache.size

    override fun getItemCount(): Int = getCachedCount()

    override fun getItemViewType(position: Int): Int {
        return getItemType(get(position))
    }

    companion object {

        private const val CACHE_SIZE_MAX = 500

        private const val VIRTUAL_CACHE_SIZE_MAX = CACHE_SIZE_MAX + 200
    }
}

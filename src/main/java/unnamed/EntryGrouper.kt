/*
 * Accepted entries build up in per-key lists inside an insertion-ordered map. When the packer can
 * store the newest entry, the whole group leaves the map. It then goes to storeEntries, and
 * packEntries builds the result.
 */
package unnamed

import android.util.Log
import java.util.LinkedHashMap
import kotlin.Unit

/**
 * 把条目列表根据业务条件分组。
 * 支持条目分组数量的阈值，如果累计分组的数量超过指定阈值，丢弃所有分组数据（但分组过程中产生的数据不会丢弃）。
 * 把已经分好组的条目合并成一个可以打包上传的大条目。
 */
open class EntryGrouper<Plain : CacheEntry, SelfContained : PackedEntry>(
    val filter: EntryFilter<Plain>,
    private val validators: List<EntryValidator<Plain>>?,
    private val groupLogic: EntryKeyMapper<Plain>,
    private val aggregator: EntryPacker<Plain, SelfContained>,
    private val onValidateFailed: ((Plain) -> Unit)? = null,
    private val onAggregateValidateFailed: ((List<Plain>) -> Unit)? = null,
    private val maxGroupThreshold: Int = 500
) {
    private val groups = LinkedHashMap<String, MutableList<Plain>>()

    /**
     * 验证，然后分组存放。分组可以打包时返回打包后的条目，否则返回 null。
     */
    fun add(entry: Plain): SelfContained? {
        if (!filter.test(entry)) {
            return null
        }

        // The check uses >, so with the default of 500 the clear happens only while 501 groups are
        // held. The current entry is then discarded as well.
        if (groups.keys.size > maxGroupThreshold) {
            Log.e(
                "Catalytic",
                "More than $maxGroupThreshold groups of entries is remained in ${this::class.java.canonicalName}, force clean these."
            )
            groups.clear()
            return null
        }

        // The first failing validator stops the loop, and the entry is never added to a group.
        validators?.forEach {
            if (!it.matches(entry)) {
                onValidateFailed?.invoke(entry)
                return null
            }
        }

        val key = groupLogic.keyOf(entry)
        val ls = groups.getOrPut(key) { mutableListOf() }
        ls.add(entry)

        // canStore sees only the newest entry. A false result keeps the group open for later
        // entries.
        if (!aggregator.canStore(entry)) {
            return null
        }
        // The group is removed before storing. If storeEntries fails, its entries go to the
        // callback and are not kept.
        groups.remove(key)

        if (!aggregator.storeEntries(key, ls)) {
            onAggregateValidateFailed?.invoke(ls)
            return null
        }
        return aggregator.packEntries(key, ls)
    }
}

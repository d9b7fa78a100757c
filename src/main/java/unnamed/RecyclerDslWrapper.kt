/*
 * Wraps a MultiTypeRecycler in a chainable builder. Each on* method forwards its block to one of
 * the recycler's configs and returns the wrapper, and bindFlow starts collecting list data before
 * returning the built view.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * 配置包装
 */
class RecyclerDslWrapper(private val recyclerDsl: MultiTypeRecycler) {

    fun onItem(block: MultiTypeRecycler.AdapterConfig.() -> Unit): RecyclerDslWrapper {
        recyclerDsl.adapterConfig(block)
        return this
    }

    fun onHeader(block: MultiTypeRecycler.ListenerConfig.() -> Unit): RecyclerDslWrapper {
        recyclerDsl.listenerConfig(block)
        return this
    }

    fun onFooter(block: MultiTypeRecycler.LayoutConfig.() -> Unit): RecyclerDslWrapper {
        recyclerDsl.layoutConfig(block)
        return this
    }

    fun bindFlow(flow: Flow<List<BaseData2>>, scope: CoroutineScope = recyclerDsl.createScope()): RecyclerView {
        recyclerDsl.collectFlow(flow, scope)
        return recyclerView
    }

    /**
     * build is called on every read; nothing is cached here.
     */
    val recyclerView: RecyclerView get() = recyclerDsl.build()
}

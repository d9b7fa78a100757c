/*
 * Builds a RecyclerView around a lazily created multi-type adapter. Item delegates are collected
 * through the config blocks and registered in build, and lists arrive through submitList or
 * collectFlow. Two items count as the same when both are of the same class and both have a unique
 * id, and those ids are equal. Otherwise a fallback decides, and by default it answers false.
 * Change payloads merge a per-class diff callback with payloadFactory. Call addProviders before
 * build, since build registers only the providers gathered so far. The first use of the adapter
 * also attaches it to the RecyclerView.
 */
package unnamed

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.reflect.KClass
import unnamed.GridSpacingItemDecoration.SpacingMode

/**
 * 简化列表的创建操作，统一管理 RecyclerView 的 Adapter、LayoutManager 与 Diff 相关配置。
 */
class MultiTypeRecycler(private val recyclerView: RecyclerView) {

    /**
     * Each entry pairs an item class, taken from the delegate, with that delegate. build registers
     * the pairs in insertion order.
     */
    val providers: MutableList<Pair<Class<*>, ItemDelegate<*, *>>> = ArrayList()
    /**
     * Keyed by an item's runtime class. submitList looks up only the old item's class.
     */
    private val diffCallbacks: MutableMap<KClass<out CheckableItem>, (CheckableItem, CheckableItem) -> Set<Any?>?> =
        mutableMapOf()
    /**
     * Called from the adapter's onItemClick with the adapter's current items and the clicked
     * position.
     */
    private var itemClickListener: ((List<CheckableItem>, Int) -> Unit)? = null
    /**
     * Called after each list emitted to collectFlow has been submitted.
     */
    private var listChangeListener: ((List<CheckableItem>) -> Unit)? = null
    private var clickEnabled = false

    /** 缓存各 item 的唯一 id，避免每次 Diff 都重新计算 */
    private val diffCache: MutableMap<CheckableItem, Any?> = mutableMapOf()

    /**
     * 判断是否是同一个 item：类型相同且都具有唯一 id 时比较 id，否则交给 [fallbackItemsSame] 判断
     */
    private var areItemsTheSame: (CheckableItem, CheckableItem) -> Boolean = { old, new ->
        val oldId = diffCache.getOrPut(old) { getUniqueIdValue(old) }
        val newId = diffCache.getOrPut(new) { getUniqueIdValue(new) }
        if (old.javaClass == new.javaClass && oldId != null && newId != null) {
            // Example: two items of the same class whose ids are both 5 match. If either id is
            // null, or the classes differ, fallbackItemsSame decides instead.
            oldId == newId
        } else {
            fallbackItemsSame(old, new)
        }
    }

    /**
     * 如果 item 不具有唯一 id，通过此回调判断是否相同
     */
    private var fallbackItemsSame: (CheckableItem, CheckableItem) -> Boolean = { _, _ -> false }

    /**
     * 返回 Item 中具体字段内容变更时的 payload，默认值为 null
     */
    private var payloadFactory: (CheckableItem, CheckableItem) -> Set<Any>? = { _, _ -> null }

    /**
     * Each call creates a fresh inner config bound to this recycler and returns the recycler for
     * chaining.
     */
    fun adapterConfig(block: AdapterConfig.() -> Unit) = apply { AdapterConfig().block() }
    fun listenerConfig(block: ListenerConfig.() -> Unit) = apply { ListenerConfig().block() }
    fun layoutConfig(block: LayoutConfig.() -> Unit) = apply { LayoutConfig().block() }

    /**
     * Adapter 是惰性初始化的，未设置 LayoutManager 时默认使用纵向 LinearLayoutManager，并注册所有 provider
     */
    fun build(): RecyclerView {
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        // The unchecked casts let the registry accept the wildcard pairs. Each class was taken
        // from its own delegate in addProviders.
        providers.forEach { (clazz, delegate) ->
            @Suppress("UNCHECKED_CAST")
            adapter.typeRegistry.register(clazz as Class<Any>, delegate as ItemDelegate<Any, *>)
        }
        return recyclerView
    }

    /**
     * 统一收敛 Adapter 的配置操作
     */
    inner class AdapterConfig {

        /**
         * 添加各类型 Item 的代理，可以调用多次，也可以通过 vararg 一次性添加多个
         */
        fun addProviders(vararg providers: ItemDelegate<*,*>) = apply {
            providers.forEach {
                this@MultiTypeRecycler.providers.add(
                    it.javaClass.getInterfaceGenericParam(ItemDelegate::class.java, 0) to it
                )
            }
        }

    }

    inner class ListenerConfig {
        fun setOnListChanged(listener: (List<CheckableItem>, Int) -> Unit) =
            apply {
                itemClickListener = listener
                // Registering a listener also makes items clickable in the adapter.
                clickEnabled = true
            }
    }

    inner class LayoutConfig {

        /**
         * 针对 Grid 类型的 layoutManager 提供简化的配置方式，spanSize 默认每项占 1 格
         */
        fun setSpanSize(
            spanCount: Int,
            spanSize: (List<CheckableItem>, Int) -> Int = { _, _ -> 1 }
        ) {

            // This replaces any layout manager set earlier. The lookup reads adapter.items each
            // time it is queried, so it follows later submissions.
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context,
                spanCount).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return spanSize.invoke(adapter.items, position)
                    }
                }
            }
        }

        fun setSpacing(
            spaceHorizontal: Int,
            spaceVertical: Int = spaceHorizontal,
            mode: SpacingMode = SpacingMode.Stretch
        ) =
            apply {
                recyclerView.apply {
                    setGridSpacing(
                        spaceHorizontal,
                        spaceVertical,
                        mode = mode
                    )
                }
            }

        /**
         * This replaces any layout manager set earlier, including a grid from setSpanSize, so the
         * last layout call wins.
         */
        fun setVertical(vertical: Boolean = true) {
            recyclerView.layoutManager = LinearLayoutManager(
                recyclerView.context,
                if (vertical) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL,
                false
            )
        }

        /**
         * 至此将 RecyclerView 的 ItemAnimate 配置移到这里来统一管理。
         */
        fun disableItemAnimator() = apply {
            recyclerView.itemAnimator = null
        }

        /**
         * 列表项之间的间距配置，isVertical 表示是否为垂直方向
         */
        fun setDecoration(
            space: Int = 1,
            spaceFirst: Int = space,
            spaceLast: Int = space,
            isVertical: Boolean = true
        ) = apply {
            recyclerView.apply {
                // Because the receiver is the RecyclerView, this calls the RecyclerView setSpacing
                // that takes first and last spacing, not LayoutConfig.setSpacing.
                this.setSpacing(space, spaceFirst, spaceLast, isVertical = isVertical)
            }
        }
    }

    /**
     * for scope launch
     */
    fun createScope(): CoroutineScope {
        // The owner is looked up once, at this call. Without one, a main-thread supervisor scope
        // is made and cancelled on the first detach, and it stays cancelled if the view
        // reattaches.
        val scope = when (val owner = recyclerView.findViewTreeLifecycleOwner()) {
            null -> CoroutineScope(SupervisorJob() + Dispatchers.Main).also {
                recyclerView.addOnAttachStateChangeListener(object :
                    View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {

                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        it.cancel()
                    }
                })
            }
            else -> owner.lifecycleScope
        }
        return scope
    }

    /**
     * for flow subscribe
     */
    fun collectFlow(flow: Flow<List<CheckableItem>>, scope: CoroutineScope) {
        flow.onEach {
            // The list is submitted before the listener runs, so the listener always sees the list
            // the adapter was just given.
            submitList(it)
            listChangeListener?.invoke(it)
        }.launchIn(scope)
    }

    /**
     * 提交一个全新的 list，通过 Diff 相关的配置计算更新，以及局部刷新所需的 payload
     */
    fun submitList(newList: List<CheckableItem>) {
        // Ids are cached for one submission only, so ids from an earlier list are never reused.
        diffCache.clear()
        // A changed pair's payload is the union of the class callback and payloadFactory, each
        // read as empty when null. For example, {title} plus null gives [title].
        adapter.submitListWithPayloadDiff(newList, areItemsTheSame) { old, new ->
            (diffCallbacks[old::class]?.invoke(old, new) ?: setOf())
                .plus(payloadFactory.invoke(old, new) ?: setOf()).toList()
        }
    }

    /**
     * Created on first access from build, submitList or a span lookup, and set as the
     * RecyclerView's adapter at that moment.
     */
    private val adapter by lazy {
        MultiTypePool().let {
            object : BaseItemAdapter(it) {
                override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                    // The full current list is passed so the listener can index it by position.
                    itemClickListener?.invoke(this.items, position)
                }

                /**
                 * clickEnabled starts false and is set once a click listener is registered, so
                 * item clicks are reported only after that.
                 */
                override fun isItemClickable() = clickEnabled
            }.apply {
                recyclerView.adapter = this
            }
        }
    }


}

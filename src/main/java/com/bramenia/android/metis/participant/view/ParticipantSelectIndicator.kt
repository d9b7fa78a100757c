/*
 * Horizontal breadcrumb strip: addItem appends a crumb and scrolls to it, and tapping a crumb
 * removes every crumb after it before the tap is reported through onClickPosition. addItem and
 * trimToPosition move the last flag onto the tail crumb, and every change redraws the whole list.
 */
package com.bramenia.android.metis.participant.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.CheckableItem
import unnamed.DimenUtils
import unnamed.IndicatorItemData
import unnamed.BaseItemAdapter
import unnamed.MultiTypePool
import unnamed.SelectableTextDelegate

/**
 * 类似面包屑的指示器， 用于显示选人的路径，用户可以回到上级目录
 */
class ParticipantSelectIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var onClickPosition: ((Int) -> Unit)? = null
    private var items = mutableListOf<CheckableItem>()

    private fun getMultiTypePool(): MultiTypePool {
        return MultiTypePool().register(IndicatorItemData::class.java, SelectableTextDelegate())
    }

    init {
        adapter = object : BaseItemAdapter(getMultiTypePool()) {
            override fun hasFoot(): Boolean {
                return false
            }

            override fun onItemBound(v: View, holder: ViewHolder, position: Int) {
                trimToPosition(position)
                // Trims first, so the callback sees the strip already cut back to the tapped
                // crumb.
                onClickPosition?.invoke(position)
            }
        }.apply {
            setItems(items)
        }
        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // An 8 dp gap to the right of each crumb, none elsewhere.
                outRect.set(0, 0, DimenUtils.dp(8, context), 0)
            }
        })
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        refreshAdapter()
    }

    fun addItem(data: String) {
        // Clears the flag on the old tail; on an empty list lastOrNull is null and nothing is
        // cleared.
        val last = items.lastOrNull() as IndicatorItemData?
        last?.last = false
        IndicatorItemData(data, true).let {
            items.add(it)
        }
        refreshAdapter()
        scrollToPosition(items.size - 1)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun trimToPosition(position: Int) {
        // Example: with 4 crumbs (lastIndex 3) and position 1, two are removed, crumb 1 becomes
        // last and the adapter refreshes; tapping the current tail changes nothing.
        if (position < items.lastIndex) {
            val remove = items.lastIndex - position
            repeat(remove) {
                items.removeLast()
            }
            val last = items.lastOrNull() as IndicatorItemData?
            last?.last = true
            refreshAdapter()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshAdapter() {
        // Redraws every crumb, as the list may have lost or changed several entries at once.
        adapter?.notifyDataSetChanged()
    }
}

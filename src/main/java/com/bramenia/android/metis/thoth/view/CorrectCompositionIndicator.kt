/*
 * A horizontal RecyclerView of IndicatorItem rows that reports clicks through one listener and
 * marks one item as selected. setIndicators and selectIndicator both go through submitIndicators,
 * which diffs the new list against the adapter's current items so DiffUtil can dispatch
 * fine-grained updates. From down until up or cancel, the parent is kept from intercepting, so a
 * horizontal drag stays with the list.
 */
package com.bramenia.android.metis.thoth.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.ItemDiffCallback
import unnamed.DimenUtils
import unnamed.IndicatorItem
import unnamed.IndicatorItemBinder
import unnamed.MultiTypePool
import unnamed.BaseItemAdapter
import unnamed.setSpacing

class CorrectCompositionIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var indicatorClickListener: ((IndicatorItem, Int) -> Unit)? = null

   init {
       // With nested scrolling off, scrolls are not passed on to a nested-scrolling parent.
       isNestedScrollingEnabled = false
       layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
       setSpacing(DimenUtils.dpToPx(12, context), 0, 0, false)

       val typePool = MultiTypePool().register(IndicatorItem::class.java, IndicatorItemBinder())
       setAdapter(object : BaseItemAdapter(typePool) {

           override fun isSelectable(): Boolean = false

           override fun onItemClick(v: View, holder: RecyclerView.ViewHolder, adapterPosition: Int) {
               // Hands the clicked item and its adapter position to the listener set by
               // setOnIndicatorClickListener; if none is set, nothing happens.
               indicatorClickListener?.invoke(
                   adapter.getItems()[adapterPosition] as IndicatorItem,
                   adapterPosition
               )
           }
       })
    }

    fun selectIndicator(position: Int) {
        // Builds copies in which isSelected is true only at position; a position outside the list
        // leaves every item unselected.
        val newIndicators = adapter.getItems().mapIndexed { index, item ->
            (item as IndicatorItem).copy(isSelected = index == position)
        }
        submitIndicators(newIndicators)
        scrollToPosition(position)
    }

    fun setIndicators(indicators: List<IndicatorItem>) {
        submitIndicators(indicators)
    }

    private fun submitIndicators(indicators: List<IndicatorItem>) {
        val diffCallback = IndicatorDiffCallback(indicators, adapter)
        // The diff is calculated while the adapter still holds the previous list; the new list is
        // then stored and the updates are dispatched.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        adapter.setItems(indicators)
        diffResult.dispatchUpdatesTo(adapter)
    }

    fun setOnIndicatorClickListener(onIndicatorClick: (IndicatorItem, Int) -> Unit) {
        indicatorClickListener = onIndicatorClick
    }

    /**
     * The cast holds because init sets a BaseItemAdapter; setting any other adapter type would
     * make it throw.
     */
    override fun getAdapter(): BaseItemAdapter {
        return super.getAdapter() as BaseItemAdapter
    }

    /**
     * 按下时禁止父布局拦截，抬起或取消时恢复。
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    class IndicatorDiffCallback(
        private val newIndicators: List<IndicatorItem>,
        adapter: BaseItemAdapter
    ) : ItemDiffCallback(adapter, newIndicators) {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldIndicator = oldList[oldItemPosition] as IndicatorItem
            val newIndicator = newIndicators[newItemPosition]

            // Items with equal names count as the same entry, so copies that differ only in
            // isSelected keep their row identity.
            return oldIndicator.name == newIndicator.name
        }
    }
}

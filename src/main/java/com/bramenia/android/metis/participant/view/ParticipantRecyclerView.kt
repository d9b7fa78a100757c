/*
 * Vertical list that shows a mixed list of CheckableItem rows, picking a binder by each item's
 * class. The constructor wires a BaseItemAdapter over the view's own items list, so callers fill
 * dataList and refresh multiTypeAdapter. Positions from the adapter's onItemBound reach the
 * listener set by setOnItemClickListener.
 */
package com.bramenia.android.metis.participant.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.stateview.StateData
import unnamed.CheckableItem
import unnamed.BaseItemAdapter
import unnamed.MultiTypePool
import unnamed.MyGroupItemAdapter
import unnamed.MyGroupItem
import unnamed.ParticipantHeaderBinder
import unnamed.InstitutionOption
import unnamed.ParticipantItemBinder
import unnamed.ParticipantRoleData
import unnamed.ParticipantSelectAdapter
import unnamed.SelectAllItemData
import unnamed.SelectItemAdapter
import unnamed.MemberItemDelegate
import unnamed.MemberItem
import unnamed.MemberShipItem
import unnamed.StateViewBinder

/**
 * 显示联系人列表的View
 */
class ParticipantRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var onItemClickListener: ((Int) -> Unit)? = null

    private val items = mutableListOf<CheckableItem>()
    /**
     * Returns the backing list object itself, not a copy.
     */
    val dataList get() = items

    /**
     * 设置recycler 的点击监听, 返回点击的下标
     */
    fun setOnItemClickListener(onListItemClick: (Int) -> Unit) {
        onItemClickListener = onListItemClick
    }

    /**
     * 多类型绑定池
     */
    private fun getMultiTypePool(): MultiTypePool {
        // Maps each data class to the binder that draws it.
        return MultiTypePool().register(StateData::class.java, StateViewBinder())
            .register(ParticipantRoleData::class.java, ParticipantItemBinder())
            .register(MyGroupItem::class.java, MyGroupItemAdapter())
            .register(InstitutionOption::class.java, ParticipantHeaderBinder())
            .register(SelectAllItemData::class.java, ParticipantSelectAdapter())
            .register(MemberShipItem::class.java, SelectItemAdapter())
            .register(MemberItem::class.java, MemberItemDelegate())
    }

    init {
        adapter = object : BaseItemAdapter(getMultiTypePool()) {
            override fun onItemBound(v: View, holder: ViewHolder, position: Int) {
                // Forwards the position given to onItemBound; until setOnItemClickListener is
                // called the listener is null and nothing happens.
                onItemClickListener?.invoke(position)
            }
        }.apply {
            // The label picks this view's list over any same-named member of the adapter, which is
            // the receiver inside apply.
            setItems(this@ParticipantRecyclerView.items)
        }
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    /**
     * Space between the rows: [spaceHorizontal] at the sides, [spaceVertical] above each row.
     */
    fun setSpacing(spaceHorizontal: Int, spaceVertical: Int = spaceHorizontal) {
        // Each call adds a further decoration, and RecyclerView sums their offsets, so repeated
        // calls stack.
        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
                // No bottom inset: setSpacing(16, 8) gives each row 16 px at both sides and 8 px
                // on top.
                outRect.set(spaceHorizontal, spaceVertical, spaceHorizontal, 0)
            }
        })
    }

    /**
     * Unchecked cast: throws ClassCastException if adapter was replaced by something other than a
     * BaseItemAdapter.
     */
    val multiTypeAdapter get() = adapter as BaseItemAdapter
}

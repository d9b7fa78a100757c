package com.bramenia.android.metis.thoth.fragment.teacherreview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.BaseItemAdapter
import unnamed.MultiTypePool

/**
 * AI辅导总结聊天适配器
 */
internal class ChatAdapter(pool: MultiTypePool) : BaseItemAdapter(pool) {
    /**
     * Empty on purpose: rows in this list do nothing when tapped.
     */
    override fun onItemClick(
        v: View,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // 无事件
    }

    /**
     * With no load-more footer, adapter positions match list indexes, which the item decoration
     * relies on.
     */
    override fun isLoadMoreEnabled(): Boolean = false
}

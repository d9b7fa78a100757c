/*
 * Treats an old and a new item as the same only when they are equal, comparing oldList against
 * newItems; contents match only if both the base check and that equality hold.
 */
package com.bramenia.android.metis.thoth.fragment.teacherreview

import unnamed.ItemDiffCallback
import unnamed.BaseItemAdapter
import unnamed.CheckableItem

internal class SummaryDiffCallback(
    private val newItems: List<CheckableItem>,
    adapter: BaseItemAdapter
) : ItemDiffCallback(adapter, newItems) {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newItems[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return super.areContentsTheSame(oldItemPosition, newItemPosition) &&
                areItemsTheSame(oldItemPosition, newItemPosition)
    }
}

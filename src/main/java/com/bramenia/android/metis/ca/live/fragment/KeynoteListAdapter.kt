/*
 * Adds nothing to BaseItemAdapter but an empty onItemBound, so all per-item display comes from the
 * MultiTypePool passed in.
 */
package com.bramenia.android.metis.ca.live.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.BaseItemAdapter
import unnamed.MultiTypePool

/**
 * Binding is done by the pool's binders; no extra work is done per bound item.
 */
class KeynoteListAdapter(
  pool: MultiTypePool,
) : BaseItemAdapter(pool) {
    override fun onItemBound(
      v: View,
      holder: RecyclerView.ViewHolder,
      position: Int,
    ) {
    }
}

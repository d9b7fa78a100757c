/*
 * Adapter for the member list that takes its view types from the given pool and does nothing on
 * item clicks.
 */
package com.vallenix.zebra.live.module.large.member

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import unnamed.BaseItemAdapter
import unnamed.MultiTypePool

class MemberListAdapter(pool: MultiTypePool) : BaseItemAdapter(pool) {
    override fun onItemClick(v: View, holder: RecyclerView.ViewHolder, index: Int) {
    }
}

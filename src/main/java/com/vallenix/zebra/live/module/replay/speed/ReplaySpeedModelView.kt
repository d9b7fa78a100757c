/*
 * Shows five playback speeds, checks the one equal to playSpeed in the activity-shared
 * ReplayEngineManager, and writes a speed into playSpeed when the adapter calls onItemBound for a
 * position. init must run before initView, because the lazy binding inflates into parentView.
 * Adapter positions map one to one onto speedConfigSets.
 */
package com.vallenix.zebra.live.module.replay.speed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import com.vallenix.zebra.live.databinding.ConanliveReplaySpeedPopwindowBinding
import com.vallenix.zebra.live.room.ReplayEngineManager
import unnamed.BaseItemAdapter
import unnamed.CheckableItem
import unnamed.DimenUtils
import unnamed.MultiTypePool
import unnamed.SpeedConfigItemData
import unnamed.SpeedConfigItemViewProvider

/**
 * 倍速设置view
 */
class ReplaySpeedModelView : BaseModelView() {

    /**
     * Values are compared with == against playSpeed, so a speed set elsewhere must equal one of
     * these floats exactly to show as checked.
     */
    private val speedConfigSets = floatArrayOf(
        0.8f,
        1.0f,
        1.25f,
        1.5f,
        2.0f
    ).map { SpeedConfigItemData(it) }

    /**
     * Inflated once, on first access, and attached to parentView by the inflate call.
     */
    private val binding: ConanliveReplaySpeedPopwindowBinding by lazy {
        ConanliveReplaySpeedPopwindowBinding.inflate(
            fragmentActivity.layoutInflater, parentView, true
        )
    }

    private val replayEngineManager: ReplayEngineManager by lazy {
        ViewModelProvider(fragmentActivity).get(ReplayEngineManager::class.java)
    }

    private lateinit var parentView: ViewGroup

    fun init(parentView: ViewGroup) {
        this.parentView = parentView
        initView()
    }

    fun initView() {
        binding.liveSpeedsView.layoutManager = LinearLayoutManager(fragmentActivity)
        binding.liveSpeedsView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            private val verticalSpacing: Int =
                DimenUtils.dp2px(16, fragmentActivity)
            private val horizontalSpacing: Int =
                DimenUtils.dp2px(65, fragmentActivity)

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Only the first row gets top space, while every row gets bottom space, so rows
                // sit 16dp apart rather than 32dp.
                outRect.top =
                    if (parent.getChildAdapterPosition(view) == 0) verticalSpacing else 0
                outRect.bottom = verticalSpacing
                outRect.right = horizontalSpacing
                outRect.left = horizontalSpacing
            }
        })
        val multiTypePool = MultiTypePool()
            .register(
                SpeedConfigItemData::class.java,
                SpeedConfigItemViewProvider()
            )
        val adapter = object : BaseItemAdapter(multiTypePool) {
            override fun onItemBound(v: View, holder: RecyclerView.ViewHolder, i: Int) {
                // Writes the speed for position i, then clears the checks and marks i, and
                // notifyDataSetChanged redraws all rows with the new checked state.
                replayEngineManager.playSpeed.value = speedConfigSets[i].speed
                clearChecked()
                setItemChecked(i, true)
                notifyDataSetChanged()
            }
        }
        adapter.setItems(speedConfigSets)
        // For example, a playSpeed of 1.25f gives index 2, and a null value or a speed not in the
        // list gives -1.
        val index = speedConfigSets.indexOfFirst { it.speed == replayEngineManager.playSpeed.value }
        adapter.setItemChecked(index, true)
        binding.liveSpeedsView.adapter = adapter

    }
}

/*
 * Connects IndicateViewModel's event stream to an IndicatePad. The view model is fetched through
 * ViewModelProvider on fragmentActivity, so this module gets events from the activity-wide
 * instance. init stores the pad and maps each event onto it: a point is added, a pointer config is
 * set, and a hide resets the pad.
 */
package com.vallenix.zebra.live.module.magic

import androidx.lifecycle.ViewModelProvider
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import com.vallenix.zebra.live.tutorial.IndicatePad
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// 当指定的data传入时，显示模块
class IndicateModelView : BaseModelView() {

    private val viewModel: IndicateViewModel by lazy {
        ViewModelProvider(fragmentActivity)[IndicateViewModel::class.java]
    }

    private var strokePad: IndicatePad? = null

    fun init(strokePad: IndicatePad) {
        this.strokePad = strokePad
        // Collection runs in lifecycleScope until that scope ends, and each call to init launches
        // another collector.
        viewModel.indicateEventFlow.onEach {
            when (it) {
                is IndicateViewModel.IndicateEvent.MovePoint -> {
                    strokePad.addPoint(it.point)
                }
                is IndicateViewModel.IndicateEvent.ShowPointer -> {
                    strokePad.setIndicatorData(it.config)
                }
                is IndicateViewModel.IndicateEvent.Hide -> {
                    strokePad.reset()
                }
            }
        }.launchIn(lifecycleScope)
    }
}

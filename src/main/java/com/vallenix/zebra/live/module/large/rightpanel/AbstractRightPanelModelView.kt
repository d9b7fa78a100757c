/*
 * Base model view for a right-hand panel that follows RightPanelViewModel flows on its lifecycle
 * scope. The status flow drives the subclass animation, the content flow shows only the view for
 * the matching tool, and the width flow resizes the container. init must be called before any of
 * this starts collecting.
 */
package com.vallenix.zebra.live.module.large.rightpanel

import android.animation.Animator
import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.LiveToolType

/**
 * 此MV需注册 RightPanelViewModel 控制
 */
abstract class AbstractRightPanelModelView : BaseModelView() {
    abstract val rightContentMap: Map<LiveToolType, View>
    abstract val rightContentContainer: View
    private var rightPanelAnimation: Animator? = null

    /**
     * The view model is scoped to the activity, so every panel in the same activity reads the same
     * flows.
     */
    private val viewModel by lazy {
        ViewModelProvider(fragmentActivity).get(RightPanelViewModel::class.java)
    }

    fun init() {
        initFlow()
    }

    private fun initFlow() {
        viewModel.rightPanelStatus.onEach {
            doRightPanelAnimation(it.value)
        }.launchIn(lifecycleScope)

        viewModel.rightPanelContent.onEach {
            onShowContent(it)
        }.launchIn(lifecycleScope)

        viewModel.rightPanelWidth.onEach {
            // A width of zero is skipped, which keeps the container's current width.
            if (it != 0) {
                rightContentContainer.updateLayoutParams {
                    width = it
                }
            }
        }.launchIn(lifecycleScope)
    }

    private fun onShowContent(toolType: LiveToolType) {
        rightContentMap.forEach {
            it.value.visibility = if (it.key == toolType) View.VISIBLE else View.GONE
        }
    }

    fun setRightPanelAnimation(rightPanelAnimation: Animator?) {
        this.rightPanelAnimation = rightPanelAnimation
    }

    fun getRightPanelAnimation() = rightPanelAnimation

    abstract fun doRightPanelAnimation(open: Boolean)
}

/*
 * Slides the replay screen's right panel in or out on the X axis with one 200 ms linear
 * ObjectAnimator. Its tool map holds only chat and playback speed. init must store the binding
 * before either lazy property is read.
 */
package com.vallenix.zebra.live.module.large.rightpanel

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import androidx.core.view.isVisible
import com.vallenix.zebra.live.databinding.ConanliveConanActivityLargeReplayBinding
import unnamed.LiveToolType
import unnamed.addEndListener
import unnamed.cancelAndClearListeners

class ReplayRightPanelModelView : AbstractRightPanelModelView() {

    private lateinit var replayBinding: ConanliveConanActivityLargeReplayBinding

    override val rightContentContainer by lazy {
        replayBinding.rightContentContainer
    }

    /**
     * Only CHAT and LIVE_SPEED panels exist on replay.
     */
    override val rightContentMap by lazy {
        mapOf(
            LiveToolType.CHAT to replayBinding.liveChatWrapper,
            LiveToolType.LIVE_SPEED to replayBinding.liveSpeedWrapper
        )
    }

    override fun doRightPanelAnimation(show: Boolean) {
        // The previous stored animation is stopped first so two runs never overlap.
        getRightPanelAnimation()?.cancelAndClearListeners()
        // On show, translationX goes from the layout width to 0. With a width of 300, the panel
        // enters from 300 px to the right.
        ObjectAnimator.ofFloat(
            rightContentContainer,
            "translationX",
            *(if (show) floatArrayOf(
                rightContentContainer.layoutParams.width.toFloat(),
                0f
            )
            else floatArrayOf(
                0f,
                rightContentContainer.layoutParams.width.toFloat()
            ))
        ).apply {
            duration = 200
            interpolator = LinearInterpolator()
            // Hiding waits for the end so the slide-out stays visible.
            addEndListener {
                if (!show) {
                    rightContentContainer.isVisible = false
                }
            }
        }.apply {
            // Shown before start, and recorded after it so the next call can cancel it.
            rightContentContainer.isVisible = true
            start()
            setRightPanelAnimation(this)
        }
    }

    /**
     * Assigned before super.init() so the lazy properties have a binding.
     */
    fun init(binding: ConanliveConanActivityLargeReplayBinding) {
        replayBinding = binding
        super.init()
    }
}

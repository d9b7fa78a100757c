/*
 * Slides the live screen's right panel in or out along the X axis with a single 200 ms linear
 * ObjectAnimator, with no layout bias change. The lazy container and tool map both read the
 * binding that init stores, so init must run before either is used.
 */
package com.vallenix.zebra.live.module.large.rightpanel

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import androidx.core.view.isVisible
import com.vallenix.zebra.live.databinding.ConanliveActivityLargeLiveBinding
import unnamed.LiveToolType
import unnamed.addEndListener
import unnamed.cancelAndClearListeners

open class LiveRightPanelModelView : AbstractRightPanelModelView() {

    /**
     * Any lazy property read before init throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBind: ConanliveActivityLargeLiveBinding

    override val rightContentContainer by lazy {
        viewBind.rightContentContainer
    }

    override val rightContentMap by lazy {
        mapOf(
            LiveToolType.CHAT to viewBind.liveChatWrapper,
            LiveToolType.MEMBER to viewBind.liveMemberWrapper,
            LiveToolType.HANDS_UP to viewBind.liveHandsUpWrapper,
            LiveToolType.APPLY_QUESTION to viewBind.applyQuestion,
            LiveToolType.REPORT to viewBind.liveReportWrapper
        )
    }

    override fun doRightPanelAnimation(show: Boolean) {
        // Stops the stored previous animation before starting a new one.
        getRightPanelAnimation()?.cancelAndClearListeners()
        // translationX runs from the container's layout width to 0 on show and back on hide. With
        // a width of 360, the panel starts 360 px to the right.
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
            // Hidden only at the end, so the panel stays drawn while sliding out.
            addEndListener {
                if (!show) {
                    rightContentContainer.isVisible = false
                }
            }
        }.apply {
            // Shown before start so the slide-in is visible; on hide it is already visible.
            rightContentContainer.isVisible = true
            start()
            setRightPanelAnimation(this)
        }
    }

    /**
     * Stores the binding before super.init() so the lazy properties can resolve.
     */
    fun init(viewBind: ConanliveActivityLargeLiveBinding) {
        this.viewBind = viewBind
        super.init()
    }

}

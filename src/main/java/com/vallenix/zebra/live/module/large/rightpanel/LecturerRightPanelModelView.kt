/*
 * Slides the lecturer's right panel in from or out to its right edge, and, when no video-mic user
 * is set, moves the live container's horizontal bias in step with it. Both animators run together
 * in one 200 ms linear AnimatorSet. Each call first stops the animation that the previous call
 * stored through the base class, then stores its own. init must run first, because every lazy
 * property reads from viewBind.
 */
package com.vallenix.zebra.live.module.large.rightpanel

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import com.vallenix.zebra.live.databinding.ConanliveConanActivityLargeLecturerLiveBinding
import com.vallenix.zebra.live.module.lecturer.studentvideo.LecturerLiveStudentVideoViewModel
import unnamed.LiveToolType
import unnamed.addEndListener
import unnamed.cancelAndClearListeners

class LecturerRightPanelModelView : AbstractRightPanelModelView() {

    /**
     * Reading rightContentContainer or rightContentMap before init assigns this throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBind: ConanliveConanActivityLargeLecturerLiveBinding

    /**
     * Fetched from fragmentActivity's ViewModelProvider, so it is the same instance that other
     * users scoped to that activity see.
     */
    private val lecturerLiveStudentVideoViewModel: LecturerLiveStudentVideoViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(LecturerLiveStudentVideoViewModel::class.java)
    }

    override val rightContentContainer by lazy {
        viewBind.rightContentContainer
    }

    override val rightContentMap by lazy {
        mapOf(
            LiveToolType.CHAT to viewBind.liveChatWrapper,
            LiveToolType.MEMBER to viewBind.liveMemberWrapper,
            LiveToolType.ONE_KEY_PAUSE to viewBind.liveOnekeyPauseWrapper,
            LiveToolType.SECURE_REPORT to viewBind.liveLectureReportWrapper
        )
    }

    override fun doRightPanelAnimation(show: Boolean) {
        // Stops the previous run so two animations never drive the same views at once.
        getRightPanelAnimation()?.cancelAndClearListeners()
        AnimatorSet().apply {
            duration = 200
            interpolator = LinearInterpolator()
            playTogether(
                ValueAnimator.ofFloat(
                    *(if (show) floatArrayOf(0.5f, 0f)
                    else floatArrayOf(0f, 0.5f))
                ).apply {
                    // Checked once per call, when the animation is built: if a mic user is
                    // present, only the slide runs and the bias stays where it is.
                    if (lecturerLiveStudentVideoViewModel.onVideoMicUser.value == null) {
                        addUpdateListener {
                            // The cast is safe because the animator was built with ofFloat.
                            val value = it.animatedValue as Float
                            // The bias runs from 0.5 to 0 on show and 0 to 0.5 on hide, in step
                            // with the slide (as LecturerTabBarModelView moves it).
                            viewBind.liveContainerRoot.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                //设置中线位置
                                horizontalBias = value
                            }
                        }
                    }
                },
                ObjectAnimator.ofFloat(
                    viewBind.rightContentContainer,
                    "translationX",
                    *if (show) floatArrayOf(
                        viewBind.rightContentContainer.layoutParams.width.toFloat(),
                        0f
                    )
                    else floatArrayOf(
                        0f,
                        viewBind.rightContentContainer.layoutParams.width.toFloat()
                    )
                )
            )
            //结束
            addEndListener {
                // Hiding waits for the end so the panel stays visible while it slides out. The
                // slide runs translationX from 0 to layoutParams.width, so with a width of 400 the
                // panel ends 400 px to the right.
                if (!show) {
                    viewBind.rightContentContainer.isVisible = false
                }
            }
        }.apply {
            // Made visible before start so the slide-in is seen from its first frame, starting at
            // translationX equal to the width and ending at 0.
            viewBind.rightContentContainer.isVisible = true
            start()
            // Stored so the next call can cancel it.
            setRightPanelAnimation(this)
        }
    }

    /**
     * The binding is assigned before super.init() so the lazy properties have it if the base class
     * reads them there.
     */
    fun init(binding: ConanliveConanActivityLargeLecturerLiveBinding) {
        viewBind = binding
        super.init()
    }
}

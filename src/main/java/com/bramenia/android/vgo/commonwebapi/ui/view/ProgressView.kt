/*
 * Shows a two-image loading indicator whose images pulse in opposite phase. Construction inflates
 * the layout into this LinearLayout and binds both image views. It then builds two half-second
 * scale animations that repeat forever and starts them at once. initView must run before
 * startAnimations, because startAnimations reads the lateinit fields.
 */
package com.bramenia.android.vgo.commonwebapi.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import unnamed.ResourceIds
import unnamed.ResourceLayouts

class ProgressView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayout(context, attrs, defStyle) {

    lateinit var leftImageView: ImageView
    lateinit var rightImageView: ImageView
    lateinit var leftScaleAnimation: Animation
    lateinit var rightScaleAnimation: Animation

    init {
        initView(context)
    }

    fun initView(context: Context?) {
        LayoutInflater.from(context).inflate(ResourceLayouts.vgo_commonwebapi_view_progress_ball, this)
        leftImageView = findViewById(ResourceIds.left_view)
        rightImageView = findViewById(ResourceIds.right_view)
        // The left image grows from half to full size around its right edge and vertical centre,
        // so it swells toward the middle.
        leftScaleAnimation = ScaleAnimation(
            0.5f,
            1f,
            0.5f,
            1f,
            Animation.RELATIVE_TO_SELF,
            1f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        leftScaleAnimation.interpolator = AccelerateDecelerateInterpolator()
        leftScaleAnimation.duration = 500
        // REVERSE with INFINITE plays each 500 ms pass forward and then backward, giving a 1 s
        // pulse that never stops on its own.
        leftScaleAnimation.repeatMode = Animation.REVERSE
        leftScaleAnimation.repeatCount = Animation.INFINITE
        // The right image does the opposite, shrinking from full to half size around its left
        // edge, so one image grows while the other shrinks.
        rightScaleAnimation = ScaleAnimation(
            1f,
            0.5f,
            1f,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rightScaleAnimation.interpolator = AccelerateDecelerateInterpolator()
        rightScaleAnimation.duration = 500
        rightScaleAnimation.repeatMode = Animation.REVERSE
        rightScaleAnimation.repeatCount = Animation.INFINITE
        startAnimations()
    }

    fun startAnimations() {
        leftImageView.startAnimation(leftScaleAnimation)
        rightImageView.startAnimation(rightScaleAnimation)
    }
}

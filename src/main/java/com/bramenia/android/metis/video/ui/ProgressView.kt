/*
 * Shows a two-ball loading indicator. It inflates a layout holding a left image and a right image,
 * then pulses them with opposite, endlessly repeating scale animations. All three constructors
 * call init, which builds both animations and starts them at once, so the view animates as soon as
 * it is created.
 */
package com.bramenia.android.metis.video.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import unnamed.PlayerIds
import unnamed.PlayerLayouts

class ProgressView : LinearLayout {
    /**
     * Left view
     */
    private lateinit var leftImageView: ImageView

    /**
     * Right view
     */
    private lateinit var rightImageView: ImageView

    /**
     * Left scale animation
     */
    private lateinit var leftScaleAnimation: Animation

    /**
     * Right scale animation
     */
    private lateinit var rightScaleAnimation: Animation

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context?) : super(context) {
        init(context)
    }

    fun init(context: Context?) {
        LayoutInflater.from(context).inflate(PlayerLayouts.view_progress_ball, this)
        // These casts throw if the inflated layout lacks these ids or the views are not
        // ImageViews.
        leftImageView = findViewById<View>(PlayerIds.left_view) as ImageView
        rightImageView = findViewById<View>(PlayerIds.right_view) as ImageView
        // The left ball scales from half size to full size on both axes, pivoting on its right
        // edge and vertical centre.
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
        leftScaleAnimation.repeatMode = Animation.REVERSE
        // REVERSE with INFINITE makes it grow for 500 ms, then shrink for 500 ms, without end.
        leftScaleAnimation.repeatCount = Animation.INFINITE
        // The right ball does the opposite, from full size to half size with the pivot on its left
        // edge, so while one ball grows the other shrinks.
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

    /**
     * Starting both together keeps the two pulses in opposite phase.
     */
    fun startAnimations() {
        leftImageView.startAnimation(leftScaleAnimation)
        rightImageView.startAnimation(rightScaleAnimation)
    }
}

/*
 * A LinearLayout that shows a state screen (image, title, description and an optional button)
 * described by a StateData. Each constructor builds the view holder from the layout factory in
 * StateViewManager.config, and setStateView then fills that holder's views. One stored click
 * listener goes either to the button, when it is visible, or to the whole view otherwise. Both
 * setOnClickListener and setStateView redo this routing, so they can be called in either order.
 * The last StateData that was applied is kept and returned by getState.
 */
package com.bramenia.android.metis.stateview

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RotateDrawable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout

import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bramenia.android.metis.ui.attribute.view.ButtonType

import unnamed.applyStyleToView
import unnamed.ContextDrawables
import unnamed.DimenUtils
import unnamed.StateViewHolder
import unnamed.StateViewManager
import unnamed.StateHost

open class StateView : LinearLayout, StateHost {
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initViewBinding(context, attrs)
    }

    /**
     * Assigned by initViewBinding, which every constructor calls, so it is set once construction
     * finishes.
     */
    lateinit var viewBind: StateViewHolder

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViewBinding(context, attrs)
    }

    constructor(context: Context) : super(context) {
        initViewBinding(context, null)
    }

    private var state: StateData? = null
    private var clickListener: OnClickListener? = null
    /**
     * 68 dp converted to pixels for this context. It is used only for raw (Lottie) images whose
     * imageSize is -1.
     */
    private var defaultImageSize = DimenUtils.dpToPx(68, getContext())

    companion object

    /**
     * A RotateDrawable does not animate by itself, so its level is animated from 0 to 10000, which
     * covers its whole rotation range, repeating forever at one turn per 500 ms. An Animatable is
     * started directly, and any other drawable is left still.
     */
    private fun startDrawableAnimation(drawable: Drawable?) {
        when (drawable) {
            is RotateDrawable -> {
                val objectAnimator = ObjectAnimator.ofInt(drawable, "level", 0, 10000)
                objectAnimator.interpolator = LinearInterpolator()
                objectAnimator.repeatCount = ObjectAnimator.INFINITE
                objectAnimator.duration = 500 // 旋转速度
                objectAnimator.start()
            }
            is Animatable -> {
                drawable.start()
            }
        }
    }

    /**
     * When the button is visible the listener goes to the button and the view's own listener is
     * cleared; otherwise the whole view is clickable. The listener is stored so that setStateView
     * can route it again when the button's visibility changes.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        val enable = viewBind.stateTextBtn.visibility == View.VISIBLE
        ClickListenerProxy.setClickListenerSafely(viewBind.stateTextBtn,if (enable) l else null)
        super@StateView.setOnClickListener(if (!enable) l else null)
        clickListener = l
    }

    fun setStateView(stateData: StateData) {
        // Raw resources are treated as Lottie animations, so stateImage is used as a Lottie view
        // here.
        val isRawResource = context.resources.getResourceTypeName(stateData.imageResId) == "raw"
        if (isRawResource) {
            val lottieAnimationView = viewBind.stateImage
            lottieAnimationView.setAnimation(stateData.imageResId)
            // With imageSize -1 the animation uses the 68 dp default; any other value is used as
            // pixels for both width and height.
            val size = if (stateData.imageSize == -1) {
                defaultImageSize
            } else {
                stateData.imageSize
            }
            lottieAnimationView.layoutParams.width = size
            lottieAnimationView.layoutParams.height = size
            lottieAnimationView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            lottieAnimationView.repeatCount = LottieDrawable.INFINITE
            lottieAnimationView.playAnimation()
        } else {
            // For ordinary images, -1 means WRAP_CONTENT. The layout params are reassigned so the
            // new size is applied.
            val size = if (stateData.imageSize == -1) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                stateData.imageSize
            }
            viewBind.stateImage.layoutParams = viewBind.stateImage.layoutParams.apply {
                width = size
                height = size
            }
            // If the drawable cannot be resolved synchronously, Glide loads the same id. The
            // custom target starts the animation only once the loaded drawable arrives.
            val drawable = ContextDrawables.getDrawable(viewBind.stateImage.context, stateData.imageResId)
            if (drawable != null) {
                viewBind.stateImage.setImageDrawable(drawable)
                startDrawableAnimation(drawable)
            } else {
                Glide.with(viewBind.stateImage)
                    .load(stateData.imageResId)
                    .into(object : DrawableImageViewTarget(viewBind.stateImage) {
                        override fun setResource(resource: Drawable?) {
                            // 设置加载完成的 Drawable
                            super.setResource(resource)
                            // 启动旋转动画
                            startDrawableAnimation(resource)
                        }
                    })
            }
        }

        viewBind.stateText.visibility =
            if (stateData.title.isNullOrBlank()) View.GONE else View.VISIBLE
        viewBind.stateText.text = stateData.title
        // Link movement lets ClickableSpans in a spanned title respond to taps.
        if (stateData.title is SpannableString) {
            viewBind.stateText.movementMethod = LinkMovementMethod.getInstance()
        }

        viewBind.stateTextDesc.visibility =
            if (stateData.desc.isNullOrBlank()) GONE else VISIBLE
        viewBind.stateTextDesc.text = stateData.desc

        viewBind.stateTextBtn.visibility =
            if (stateData.btnText.isNullOrBlank()) GONE else VISIBLE
        viewBind.stateTextBtn.text = stateData.btnText
        viewBind.stateTextBtn.let {
            // A missing button type falls back to ButtonType.Primary.
            applyStyleToView(it, stateData.btnType ?: ButtonType.Primary)
            it.setGradientColors(stateData.gradientColors)
        }
        // The button's visibility may have just changed, so the stored listener is routed again,
        // using the same rule as setOnClickListener.
        val enable = viewBind.stateTextBtn.visibility == View.VISIBLE
        ClickListenerProxy.setClickListenerSafely(viewBind.stateTextBtn,if (enable) clickListener else null)
        super@StateView.setOnClickListener(if (enable) null else clickListener)

        // A height of 0 or less leaves the root's height unchanged, and so does a root that has no
        // layout params yet.
        if (stateData.height > 0) {
            val layoutParams = viewBind.root.layoutParams
            if (layoutParams != null) {
                layoutParams.height = stateData.height
                viewBind.root.layoutParams = layoutParams
            }
        }
        state = stateData
    }

    private fun initViewBinding(context: Context, attrs: AttributeSet?) {
        viewBind = StateViewManager.config.stateViewLayoutFactory
            .createViewHolder(context, this)
    }

    fun getState(): StateData? {
        return state
    }
}

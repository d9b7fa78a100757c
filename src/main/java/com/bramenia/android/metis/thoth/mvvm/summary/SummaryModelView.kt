package com.bramenia.android.metis.thoth.mvvm.summary

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.github.penfeizhou.animation.webp.WebPDrawable
import com.bramenia.android.metis.thoth.activity.ThothViewModel
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCompositionChatTitleBarBinding
import unnamed.BaseModelView
import unnamed.LayoutParamsUtils
import unnamed.VoiceIconResources
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.engine.GlideException
import unnamed.FlowUtils
import unnamed.DimenUtils
import androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.RequestBuilder

/**
 * summary entry of the chat title bar and its animations
 */
class SummaryModelView : BaseModelView() {

    /**
     * titleBarBinding
     */
    private lateinit var titleBar: MetisThothViewCompositionChatTitleBarBinding

    /**
     * ImageView 1
     */
    private lateinit var hasSummaryAnimView1: ImageView

    /**
     * ImageView 2
     */
    private lateinit var hasSummaryAnimView2: ImageView

    /**
     * The provider is keyed on the activity, so this ViewModel is shared with other users of the
     * same activity. The lazy block needs getActivity() to be available at first access.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(getActivity()).get(ThothViewModel::class.java)
    }

    /**
     * 获取ViewModel
     */
    fun getViewModel(): ThothViewModel {
        return viewModelLazy.value
    }

    /**
     * 观察状态
     */
    fun observeState() {
        // The collection runs in getScope(), so updates stop when that scope ends. Every emission
        // calls updateSummaryState, and a true value may start the whole sequence again if
        // shouldPlaySummaryAnim allows it.
        FlowUtils.launchIn(
            FlowUtils.onEach(
                getViewModel().getHasSummaryFlow()
            ) { hasSummary -> updateSummaryState(hasSummary) }, getScope()
        )

        getLifecycle().addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // On pause, a running anim3 overlay is hidden. It is not restarted on resume.
                if (event == Lifecycle.Event.ON_PAUSE) {
                    if (hasSummaryAnimView2.visibility == View.VISIBLE) {
                        hasSummaryAnimView2.visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * 绑定视图
     * @param titleBar MetisThothViewCompositionChatTitleBarBinding
     * @param ivHasSummaryAnimView1 ImageView
     * @param ivHasSummaryAnimView2 ImageView
     */
    fun bindViews(
        titleBar: MetisThothViewCompositionChatTitleBarBinding,
        ivHasSummaryAnimView1: ImageView,
        ivHasSummaryAnimView2: ImageView
    ) {
        this.titleBar = titleBar
        this.hasSummaryAnimView1 = ivHasSummaryAnimView1
        this.hasSummaryAnimView2 = ivHasSummaryAnimView2
        // The views must be assigned before observeState. An emission or a pause event reaches the
        // lateinit fields, which throw if they are unset.
        observeState()
    }

    /**
     * 更新视图
     * @param flag Boolean
     */
    fun updateSummaryState(flag: Boolean) {
        if (flag) {
            // The three WebP segments run in a fixed order. Anim1 plays on view 1, anim2 plays on
            // the summary icon, and anim3 plays on view 2. Each one starts only from the previous
            // segment's onAnimationEnd, so if a segment never ends, the later ones never start.
            if (getViewModel().shouldPlaySummaryAnim()) {
                // 将第三段动画放到第二段结束之后执行
                val showAnim3: () -> WebPDrawable = {
                    hasSummaryAnimView2.visibility = View.VISIBLE
                    val targetTranX = titleBar.ivTitleBarSummary.right.toFloat() +
                            (titleBar.ivTitleBarSummary.layoutParams.let {
                                // The end margin is counted only when the params carry margins;
                                // otherwise 0 is added.
                                if (it is ViewGroup.MarginLayoutParams) {
                                    LayoutParamsUtils.getMarginEnd(it)
                                } else {
                                    0
                                }
                            })
                    hasSummaryAnimView2.translationX = targetTranX - titleBar.root.width + DimenUtils.dpToPx(
                        4,
                        getActivity()
                    )
                    val drawable =
                        WebPDrawable.fromResource(getActivity(), VoiceIconResources.metis_thoth_composition_chat_has_summary_anim3)
                    drawable.registerAnimationCallback(object : AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable?) {
                            // View 2 hides itself once anim3 finishes, so it does not stay on
                            // screen over the title bar.
                            hasSummaryAnimView2.visibility = View.GONE
                        }
                    })
                    val y: RequestBuilder<Drawable> = Glide.with(getActivity())
                        .load(drawable)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning false lets Glide handle the failure normally. No end
                                // callback fires then, so the later segments and the re-enabling
                                // after anim2 are skipped.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning true means Glide does not set the drawable on the
                                // target itself, so this call is the one that shows it.
                                hasSummaryAnimView2.setImageDrawable(resource)
                                return true
                            }
                        })
                    y.into(hasSummaryAnimView2)
                    drawable
                }
                // 将第二段动画放到第一段结束之后执行
                val showAnim2: () -> WebPDrawable = {
                    val drawable =
                        WebPDrawable.fromResource(getActivity(), VoiceIconResources.metis_thoth_composition_chat_has_summary_anim2)
                    drawable.registerAnimationCallback(object : AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable?) {
                            // The entry becomes clickable and fully opaque only after anim2 ends.
                            // Until then it keeps the disabled state that a false flag set.
                            titleBar.titleBarSummary.isEnabled = true
                            titleBar.ivTitleBarSummary.isEnabled = true
                            titleBar.tvTitleBarSummary.alpha = 1F
                            // Anim3 is started here rather than from the caller, so that it
                            // follows anim2 and does not overlap it.
                            showAnim3()
                        }
                    })
                    val y: RequestBuilder<Drawable> = Glide.with(getActivity())
                        .load(drawable)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                titleBar.ivTitleBarSummary.setImageDrawable(resource)
                                return true
                            }
                        })
                    y.into(titleBar.ivTitleBarSummary)
                    drawable
                }
                // 第一段动画
                val top = titleBar.ivTitleBarSummary.top
                // The shift is measured from the root's right edge, so these values must be read
                // after layout; before layout, width and right are 0 and the shift collapses.
                val targetTranX =
                    titleBar.root.width - titleBar.ivTitleBarSummary.right + titleBar.ivTitleBarSummary.width / 2f
                // Anim1 starts near the summary icon's horizontal centre: the shift runs from the
                // root's right edge back to the icon's centre, minus 10dp. With root 1080, icon
                // right 1000 and width 48, that is 80 + 24 = 104, so translationX = -104 + 10dp.
                hasSummaryAnimView1.translationX = -targetTranX + DimenUtils.dpToPx(10, getActivity())
                hasSummaryAnimView1.translationY =
                    top + titleBar.ivTitleBarSummary.height / 2f - DimenUtils.dpToPx(10, getActivity())
                hasSummaryAnimView1.visibility = View.VISIBLE
                val drawable =
                    WebPDrawable.fromResource(getActivity(), VoiceIconResources.metis_thoth_composition_chat_has_summary_anim1)
                drawable.registerAnimationCallback(object : AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable?) {
                        hasSummaryAnimView1.visibility = View.GONE
                        // View 1 is hidden before anim2 starts, so the two segments are never
                        // visible at the same time.
                        showAnim2()
                    }
                })
                val y: RequestBuilder<Drawable> = Glide.with(getActivity())
                    .load(drawable)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            hasSummaryAnimView1.setImageDrawable(resource)
                            return true
                        }
                    })
                y.into(hasSummaryAnimView1)
            } else {
                // When no animation plays, the entry is enabled at once.
                titleBar.titleBarSummary.isEnabled = true
                titleBar.ivTitleBarSummary.isEnabled = true
                titleBar.tvTitleBarSummary.alpha = 1F
            }
        } else {
            // When the flag is false, the entry is greyed to half alpha and disabled, and both
            // overlay views are hidden.
            titleBar.titleBarSummary.isEnabled = false
            titleBar.ivTitleBarSummary.isEnabled = false
            titleBar.tvTitleBarSummary.alpha = 0.5F
            hasSummaryAnimView1.visibility = View.GONE
            hasSummaryAnimView2.visibility = View.GONE
        }
    }
}

/*
 * Runs the composition chat title bar: bind stores the binding and overlay views, attaches click
 * handlers for back, voice toggle, overflow popup and summary icon, and then calls observe.
 * observe collects several view-model flows and pauses from the fragment lifecycle to update icon
 * visibility, enabled and selected states. When a summary becomes available, updateSummaryAnim
 * plays three WebP animations in a chain, each started from the previous one's end callback.
 * showMaterialTip plays a one-off tip animation over the material icon, gated on homework status
 * and a per-homework flag kept in GradeSettings. bind must run before any of this, because every
 * path reads the lateinit views it sets.
 */
package com.bramenia.android.metis.thoth.mvvm.titleBar

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.bumptech.glide.Glide
import com.github.penfeizhou.animation.webp.WebPDrawable
import com.bramenia.android.metis.thoth.R
import com.bramenia.android.metis.thoth.activity.CompositionChatActivity
import com.bramenia.android.metis.thoth.activity.CompositionChatHistoryActivity
import com.bramenia.android.metis.thoth.activity.CompositionChatSummaryActivity
import com.bramenia.android.metis.thoth.databinding.MetisThothPopupViewCompositionChatBinding
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCompositionChatTitleBarBinding
import com.bramenia.android.metis.util.ui.FixedPopupWindow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.ChatLogHelper
import androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback
import unnamed.AudioPlayerViewModel
import unnamed.BaseChatFragment
import unnamed.HomeworkMode
import unnamed.CompositionChatViewModel
import unnamed.CompositionChatSessionViewModel
import unnamed.CompositionMaterialListDialog
import unnamed.StudentHomeworkStatus
import com.bumptech.glide.load.DataSource
import unnamed.DimenUtils
import unnamed.GradeSettings
import unnamed.JsonUtils
import unnamed.KeyboardUtils
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import unnamed.WritingCompositionViewModel
import unnamed.withPrevious

class CompositionTitleBarModelView : BaseChatFragment() {

    /**
     * Resolved lazily on first use, which happens inside bind's handlers or observe's collectors,
     * so no view model is fetched before bind runs.
     */
    private val summaryViewModel by lazy { viewModelProvider.get(CompositionChatViewModel::class.java) }

    private val voiceViewModel by lazy { viewModelProvider.get(AudioPlayerViewModel::class.java) }

    private val chatViewModel by lazy { viewModelProvider.get(CompositionChatSessionViewModel::class.java) }

    private val materialViewModel by lazy {
        viewModelProvider.get(WritingCompositionViewModel::class.java)
    }

    /**
     * Used both to log clicks and to hand its current params, as JSON, to the summary screen.
     */
    private val analytics by lazy { viewModelProvider.get(ChatLogHelper::class.java) }

    /**
     * Set in bind; any collector or click that runs before bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var titleBar: MetisThothViewCompositionChatTitleBarBinding
    /**
     * Overlay for the first summary animation stage.
     */
    private lateinit var summaryAnimView1: ImageView
    /**
     * Overlay for the third summary animation stage; also hidden on pause.
     */
    private lateinit var summaryAnimView2: ImageView

    /**
     * Called once from the end of bind; each call adds fresh collectors and lifecycle observers,
     * so binding twice would double every update.
     */
    private fun observe() {
        chatViewModel.chatState.asFlow()
            .onEach {
                // The summary icon is shown only in an open chat and enabled from the latest
                // hasSummary value, with null counting as false.
                titleBar.ivTitleBarSummary.isVisible = chatViewModel.isOpenChat
                titleBar.ivTitleBarSummary.isEnabled = summaryViewModel.hasSummary.value ?: false
                // The material icon is only ever made visible here, never hidden, so it stays
                // shown once hasMaterials was true.
                if (chatViewModel.hasMaterials) {
                    titleBar.ivMaterial.isVisible = true
                    titleBar.ivMaterial.setOnClickListener {
                        CompositionMaterialListDialog.show(requireActivity().supportFragmentManager, chatViewModel.homeworkId)
                    }
                }
            }
            .launchIn(scope())

        // Animate only when the summary just became available after an earlier, different value.
        summaryViewModel.hasSummary
            .withPrevious()
            .onEach { (previous, current) ->
                if (current != null) {
                    // Example: previous false, current true starts the animation; a first emission
                    // of true (previous null) or a repeated true only enables the icon.
                    if (previous != null && previous != current && current) {
                        updateSummaryAnim(current, true)
                    } else {
                        updateSummaryAnim(current, false)
                    }
                } else {
                    // A null summary state is handled like no summary: the icon is disabled and
                    // both overlays hidden.
                    updateSummaryAnim(false, false)
                }
            }
            .launchIn(scope())

        // Hides the third-stage overlay when the screen pauses so it is not left showing
        // mid-animation.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) {
                if (summaryAnimView2.isVisible) {
                    summaryAnimView2.isVisible = false
                }
            }
        })

        voiceViewModel.expanded.onEach {
            // The voice button's selected state mirrors the expanded flag, including changes made
            // by the button's own click.
            titleBar.ivVoiceSwitch.isSelected = it
        }.launchIn(scope())

        materialViewModel.retrySignal.onEach {
            // Any retry signal cancels the visible material tip overlay.
            titleBar.ivMaterialAnimView.isVisible = false
        }.launchIn(scope())

        // Each true emission of canSubmit tries the tip; showMaterialTip still applies its own
        // conditions.
        materialViewModel.canSubmit.filter { it }.onEach {
            showMaterialTip()
        }.launchIn(scope())

        chatViewModel.chatState.asFlow()
            .onEach {
                // In CorrectOnly mode every chat state change tries the tip.
                if (chatViewModel.composeMode == HomeworkMode.CorrectOnly) {
                    showMaterialTip()
                }
                // Once a homework has started, the flag is recorded so later showMaterialTip calls
                // skip the animation for that homework.
                if (chatViewModel.isHomeworkIntent() && chatViewModel.chatStatus != StudentHomeworkStatus.NOT_START) {
                    GradeSettings.markMaterialTipShown(chatViewModel.homeworkId)
                }
            }
            .launchIn(scope())

        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) {
                titleBar.ivMaterialAnimView.isVisible = false
            }
        })
    }

    /**
     * Entry point: stores the views, sets up click handlers and starts observation; showMore
     * controls whether the overflow button appears.
     */
    fun bind(titleBar: MetisThothViewCompositionChatTitleBarBinding, showMore: Boolean) {
        this.titleBar = titleBar
        this.summaryAnimView1 = titleBar.ivHasSummaryAnimView1
        this.summaryAnimView2 = titleBar.ivHasSummaryAnimView2

        titleBar.titleBarBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        titleBar.ivVoiceSwitch.setOnClickListener {
            voiceViewModel.toggleExpanded()
            // Logged after toggling, so isTurnOn reports the new state.
            analytics.addParam("isTurnOn", voiceViewModel.isExpanded()).logUrl("/click/CompositionTutorship/VoiceBtn")
        }
        titleBar.ivTitleBarMore.isVisible = showMore
        titleBar.ivTitleBarMore.setOnClickListener {
            // Each click inflates a new popup layout and window rather than reusing one.
            MetisThothPopupViewCompositionChatBinding.inflate(requireActivity().layoutInflater).apply {
                val popupWindow = FixedPopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                btnCreate.setOnClickListener {
                    analytics.logUrl("/click/CompositionTutorship/TutoringNew")
                    // Both popup actions log a click, dismiss the popup and open an activity with
                    // the user's phase; only the order of dismiss and launch differs.
                    CompositionChatActivity.startNew(requireActivity(), chatViewModel.userPhase)
                    popupWindow.dismiss()
                }
                btnHistory.setOnClickListener {
                    analytics.logUrl("/click/CompositionTutorship/TutoringHistory")
                    popupWindow.dismiss()
                    CompositionChatHistoryActivity.launch(requireActivity(), chatViewModel.userPhase)
                }

                popupWindow.apply {
                    isFocusable = true
                    isOutsideTouchable = true
                }

                // Align the popup's right edge with the screen's right edge.
                val screenWidth = requireActivity().resources.displayMetrics.widthPixels
                // Measuring with UNSPECIFIED gives the popup's natural width before it is shown.
                // Example: screen 1080 px and popup 300 px give offsetX 780, passed as the
                // horizontal offset to showAsDropDown, with the popup lifted 10 dp.
                val offsetX = screenWidth - root.run {
                    measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                    measuredWidth
                }
                popupWindow.showAsDropDown(titleBar.ivTitleBarMore, offsetX, -DimenUtils.dpToPx(10, requireActivity()))
            }
        }
        titleBar.ivTitleBarSummary.setOnClickListener {
            analytics.logUrl("/click/CompositionTutorship/AIRecord")
            // Hides the soft keyboard from the focused view before leaving for the summary screen.
            KeyboardUtils.hideKeyboard(requireActivity(), requireActivity().currentFocus)
            requireActivity().startActivity(
                Intent(requireActivity(), CompositionChatSummaryActivity::class.java).apply {
                    // Forwards the current chat id, which may be null, plus the analytics params
                    // under "frogExtra".
                    putExtra("chatId", summaryViewModel.chatId.value)
                    putExtra("frogExtra", JsonUtils.toJson(analytics.getParams()))
                }
            )
        }
        // Runs last because the collectors immediately read titleBar and both overlay views.
        observe()
    }

    /**
     * Three outcomes: no summary disables the icon and hides both overlays; a summary without
     * animate just enables the icon; with animate the three-stage chain below starts.
     */
    private fun updateSummaryAnim(hasSummary: Boolean, animate: Boolean) {
        if (!hasSummary) {
            titleBar.ivTitleBarSummary.isEnabled = false
            summaryAnimView1.isVisible = false
            summaryAnimView2.isVisible = false
            return
        }
        if (!animate) {
            titleBar.ivTitleBarSummary.isEnabled = true
            return
        }

        // Played in sequence: anim1 on the first overlay, anim2 on the summary icon, anim3 on the second overlay.
        fun loadAnim3() {
            summaryAnimView2.isVisible = true
            val drawable = WebPDrawable.fromResource(requireActivity(), R.drawable.metis_thoth_composition_chat_has_summary_anim3)
            drawable.registerAnimationCallback(object : AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    summaryAnimView2.isVisible = false
                }
            })
            // Returning true from onResourceReady means the listener sets the drawable itself
            // instead of Glide's target; returning false from onLoadFailed leaves failures to
            // Glide's normal handling.
            Glide.with(requireActivity())
                .load(drawable)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        summaryAnimView2.setImageDrawable(resource)
                        return true
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(summaryAnimView2)
        }

        fun loadAnim2() {
            val drawable = WebPDrawable.fromResource(requireActivity(), R.drawable.metis_thoth_composition_chat_has_summary_anim2)
            drawable.registerAnimationCallback(object : AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    // The summary icon is re-enabled here, then stage three begins.
                    titleBar.ivTitleBarSummary.isEnabled = true
                    loadAnim3()
                }
            })
            Glide.with(requireActivity())
                .load(drawable)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Stage two draws straight onto the summary icon, replacing its image;
                        // nothing here restores the original.
                        titleBar.ivTitleBarSummary.setImageDrawable(resource)
                        return true
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(titleBar.ivTitleBarSummary)
        }

        fun loadAnim1() {
            // Raised above its siblings so the first overlay draws over the icon.
            summaryAnimView1.bringToFront()
            summaryAnimView1.isVisible = true
            val drawable = WebPDrawable.fromResource(requireActivity(), R.drawable.metis_thoth_composition_chat_has_summary_anim1)

            drawable.registerAnimationCallback(object : AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    summaryAnimView1.isVisible = false
                    loadAnim2()
                }
            })

            Glide.with(requireActivity())
                .load(drawable)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        summaryAnimView1.setImageDrawable(resource)
                        return true
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(summaryAnimView1)
        }
        // Starts the chain; stages two and three run only from the end callbacks of the stage
        // before.
        loadAnim1()
    }

    private fun showMaterialTip() {
        // The tip plays only when materials exist, the homework has not started and no flag is
        // stored for this homework id; this method never sets that flag itself.
        if (chatViewModel.hasMaterials && (chatViewModel.chatStatus == StudentHomeworkStatus.NOT_START) && !GradeSettings.isMaterialTipShown(
                chatViewModel.homeworkId
            )
        ) {
            titleBar.ivMaterialAnimView.isVisible = true
            Glide.with(requireActivity())
                .load(WebPDrawable.fromResource(requireActivity(), R.drawable.metis_thoth_icon_material_tip_anim).apply {
                    registerAnimationCallback(object : AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable?) {
                            // The tip overlay hides itself when the animation finishes, just as it
                            // does on pause or a retry signal.
                            titleBar.ivMaterialAnimView.isVisible = false
                        }
                    })
                })
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        titleBar.ivMaterialAnimView.setImageDrawable(resource)
                        return true
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(titleBar.ivMaterialAnimView)
        }
    }
}

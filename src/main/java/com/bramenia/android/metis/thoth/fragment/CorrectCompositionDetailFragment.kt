/*
 * Drives the detail screen for a corrected composition: it reads an activity-scoped view model's
 * `uiState` and fans each result out to five presenter parts, a bottom sheet of sentence cards and
 * a report download button. `onViewCreated` first arranges the layout, then binds the parts and
 * the sheet, and only then starts collecting state. `sentenceIndex` is shared by the sheet, the
 * image highlights and the auto-scroll, so a tap on a sentence card moves all three.
 * `revisedArrange` and `commentAudioUrl` remember the last result, so repeated results do not
 * reset content or set up audio again.
 */
package com.bramenia.android.metis.thoth.fragment

import android.os.Bundle
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bramenia.android.metis.thoth.R
import com.bramenia.android.metis.thoth.activity.CorrectCompositionBigImageActivity
import com.bramenia.android.metis.thoth.api.CorrectComposition
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCompositionCorrectDetailBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import unnamed.AppContainer
import unnamed.BaseViewBindingFragment
import unnamed.CompositionImprovementView
import unnamed.CompositionScorePart
import unnamed.CorrectCompositionDetailSuggestionPart
import unnamed.CorrectImageDetailView
import unnamed.CorrectionHighlightView
import unnamed.DimenUtils
import unnamed.FrogLoggerProvider
import unnamed.ReportDownloadType
import unnamed.LoadFailStateData
import unnamed.WritingTypeDialog
import unnamed.setSafeClickListener

class CorrectCompositionDetailFragment : BaseViewBindingFragment<MetisThothViewCompositionCorrectDetailBinding>() {

    /**
     * 上一次结果的 revisedArrange 值，变化时重置内容
     */
    private var revisedArrange: Boolean? = null

    // 评语语音 url
    private var commentAudioUrl: String? = null

    /**
     * The view model is scoped to the host activity, so its state and callbacks outlive this
     * fragment's view.
     */
    private val viewModel: CorrectCompositionDetailViewModel by activityViewModels()

    // 句子序列
    private val sentenceIndex = MutableStateFlow(-1)

    /**
     * Each part is built lazily on first use in `bindPartViews`. The parts are fragment fields, so
     * they outlive a single view.
     */
    private val summaryPresenter: CompositionScorePart by lazy { CompositionScorePart() }

    private val imagePresenter: CorrectImageDetailView by lazy { CorrectImageDetailView() }

    private val suggestionPresenter: CorrectCompositionDetailSuggestionPart by lazy { CorrectCompositionDetailSuggestionPart() }

    private val highlightPresenter: CorrectionHighlightView by lazy { CorrectionHighlightView() }

    private val improvementPresenter: CompositionImprovementView by lazy { CompositionImprovementView() }

    /**
     * Created disabled. While enabled it consumes the back press by resetting the sheet, so back
     * does not leave the screen while the sheet is open.
     */
    private inner class BackPressCallback : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            viewBinding.bottomUpView.resetState()
        }
    }

    /**
     * Called only when the revised arrangement of the result flips, and stops in-flight fetch and
     * content work before the new content is shown.
     */
    private fun resetAll() {
        viewModel.cancelFetchJob()
        improvementPresenter.cancelContentJob()
    }

    /**
     * The `activity` null check comes first because `requireActivity()` would throw without a
     * host. The finishing and destroyed checks avoid finishing twice, and any other failure is
     * swallowed.
     */
    private fun finishActivitySafely() {
        try {
            if (activity == null) return
            if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
                requireActivity().finish()
            }
        } catch (e: Throwable) {
            // ignore
        }
    }

    /**
     * Two sources update the callback's enabled flag. Together they enable it only while the
     * fragment is resumed and the sheet is not hidden.
     */
    private fun setupBackPress() {
        val backPressCallback = BackPressCallback()
        // The callback is registered against the view lifecycle, so the dispatcher drops it when
        // the view is destroyed.
        activity?.onBackPressedDispatcher?.let { dispatcher ->
            dispatcher.addCallback(viewLifecycleOwner, backPressCallback)
        }
        // This observer watches the fragment lifecycle, not the view's. Every event other than
        // ON_RESUME disables the callback, and ON_RESUME enables it only if the sheet is showing.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            backPressCallback.isEnabled = !viewBinding.bottomUpView.isHidden() && event == Lifecycle.Event.ON_RESUME
        })
        viewBinding.bottomUpView.state
            .onEach {
                // This covers sheet state changes that happen while the fragment is already
                // resumed, which the lifecycle observer cannot see.
                backPressCallback.isEnabled = it != BottomSheetBehavior.STATE_HIDDEN && isResumed
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun initBottomUpView() {
        val bottomUpView = viewBinding.bottomUpView
        // The sheet reads sentences from the shared composition flow and the current index. Its
        // tap callback writes the index back, then scrolls the image to that sentence for the
        // sheet's current state.
        bottomUpView.bindCorrectData(
            viewModel.correctComposition,
            sentenceIndex
        ) {
            sentenceIndex.value = it
            scrollToSentenceBox(bottomUpView.currentState)
        }
        bottomUpView.setHalfStateRatio(0.68f)
        bottomUpView.setPeekHeight(0.4f)
        bottomUpView.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // no op
            }

            // Runs on every sheet state change, but `scrollToSentenceBox` acts only on expanded,
            // collapsed and half-expanded states.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                scrollToSentenceBox(newState)
            }
        })
        setupBackPress()
    }

    private fun setupContentLayout() {
        // In teacher experience the content is rebuilt in a fixed order of six views. The download
        // layout gets a fixed 44dp height and every other view wraps its content.
        if (AppContainer.isTeacherExperience()) {
            viewBinding.contentLayout.apply {
                removeAllViews()
                val lastId = viewBinding.mbtDownloadReportLayout.root.id
                val tipsId = viewBinding.tvThothAiCompositionTips.root.id
                arrayOf(
                    viewBinding.scoreSummary.root,
                    viewBinding.highlightsPart.root,
                    viewBinding.imageSuggestionLayout,
                    viewBinding.improvementOrGuidancePart.root,
                    viewBinding.tvThothAiCompositionTips.root,
                    viewBinding.mbtDownloadReportLayout.root,
                ).forEachIndexed { index, view ->
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        if (view.id == lastId) DimenUtils.dpToPx(44, requireContext()) else ViewGroup.LayoutParams.WRAP_CONTENT
                    ).also {
                        // The first view, the tips and the download layout get no top margin, and
                        // the rest get 12dp. For example, the highlights part at index 1 gets
                        // 12dp.
                        it.topMargin = if (index == 0 || view.id == tipsId || view.id == lastId) {
                            DimenUtils.dpToPx(0, requireContext())
                        } else {
                            DimenUtils.dpToPx(12, requireContext())
                        }
                    }
                    addView(view, params)
                }
            }
        }
        // The tips are shown in both modes. Only their text depends on whether a homework id is
        // present.
        viewBinding.tvThothAiCompositionTips.root.visibility = View.VISIBLE
        viewBinding.tvThothAiCompositionTips.tvThothAiCompositionTips.setText(
            if (viewModel.hasHomeworkId()) R.string.metis_thoth_ai_composition_hm_tips
            else R.string.metis_thoth_ai_composition_tips
        )
        // The switch listener is set here, before the parts are attached and bound in
        // `bindPartViews`.
        setupSummaryCallback()
    }

    private fun setupDownloadButton() {
        val mbtDownload = viewBinding.mbtDownloadReportLayout.root
        // 作业内订正直接可下载
        if (viewModel.hasHomeworkId()) {
            // With a homework id the button is clickable at once and logs the click before
            // dispatching the download.
            mbtDownload.setSafeClickListener {
                // #/click/Essaycorrection/DownloadStudentReport
                FrogLoggerProvider.createLogger().withValues("/click/Essaycorrection/DownloadStudentReport")
                viewModel.dispatch(ReportDownloadType.DOWNLOAD_REPORT)
            }
        } else {
            // 未订正前 不可下载 同时不可点击下载
            mbtDownload.isEnabled = false
            // Without a homework id the button starts dimmed and disabled. A later false from
            // `revisedSignal` leaves it as it is and does not disable it again.
            mbtDownload.alpha = 0.6f
            // Collected on the view lifecycle, so the listener is only set when a revised value
            // of true arrives.
            viewModel.revisedSignal
                .onEach { revised ->
                    if (revised) {
                        mbtDownload.alpha = 1.0f
                        mbtDownload.isEnabled = true
                        // #/click/AIComposition/DownloadStudentReport
                        // #/click/Essaycorrection/DownloadStudentReport
                        mbtDownload.setSafeClickListener {
                            // The log path depends on whether the app is in teacher experience.
                            FrogLoggerProvider.createLogger().withValues(if (AppContainer.isTeacherExperience()) "/click/AIComposition/DownloadStudentReport" else "/click/Essaycorrection/DownloadStudentReport")
                            viewModel.dispatch(ReportDownloadType.DOWNLOAD_REPORT)
                        }
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * Each part is attached to the fragment before it gets its binding. `improvementPresenter`
     * receives `isSuggestionVisible()` once, as it stands at bind time.
     */
    private fun bindPartViews() {
        // 绑定上下文
        summaryPresenter.attach(this)
        imagePresenter.attach(this)
        suggestionPresenter.attach(this)
        highlightPresenter.attach(this)
        improvementPresenter.attach(this)
        // 绑定 VB
        summaryPresenter.bindView(viewBinding.scoreSummary, viewModel)
        imagePresenter.bindViewBinding(viewBinding.imagePart)
        suggestionPresenter.bindView(viewBinding.suggestionPart)
        highlightPresenter.setViewBinding(viewBinding.highlightsPart)
        improvementPresenter.bindViewBind(viewBinding.improvementOrGuidancePart, isSuggestionVisible())
    }

    /**
     * State collection starts last, so every part and the sheet are bound before any state is
     * rendered into them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        commentAudioUrl = null
        // 根据场景配置
        setupContentLayout()
        // 绑定各 part VB
        bindPartViews()
        // 底部组件
        initBottomUpView()
        // 下载报告按钮
        setupDownloadButton()
        // 监听业务数据
        observeViewState()
    }

    private fun observeViewState() {
        viewModel.uiState
            .onEach { state ->
                when (state) {
                    is CorrectCompositionDetailViewModel.DetailState.Loading -> {
                        // Loading shows placeholders in every part and hides the audio container
                        // and the download button. The Done branch shows the download button
                        // again.
                        viewBinding.scrollView.isVisible = true
                        viewBinding.stateView.isGone = true
                        highlightPresenter.showEmptyState()
                        summaryPresenter.showLoading()
                        imagePresenter.showSlideShine()
                        suggestionPresenter.showLoading()
                        improvementPresenter.showShineHideContent()
                        viewBinding.suggestionAudioContainer.isGone = true
                        commentAudioUrl = null
                        viewBinding.mbtDownloadReportLayout.root.isGone = true
                    }

                    is CorrectCompositionDetailViewModel.DetailState.Failed -> {
                        // Failure swaps the scroll content for a fail state view, and a click on
                        // it asks the view model to reload.
                        viewBinding.scrollView.isGone = true
                        viewBinding.stateView.apply {
                            isVisible = true
                            setStateView(LoadFailStateData())
                            setSafeClickListener {
                                viewModel.reload()
                            }
                        }
                    }

                    is CorrectCompositionDetailViewModel.DetailState.Forbidden -> {
                        // 直接关闭页面
                        finishActivitySafely()
                    }

                    is CorrectCompositionDetailViewModel.DetailState.Done -> {
                        viewBinding.scrollView.isVisible = true
                        viewBinding.stateView.isGone = true

                        state.result.run {
                            // For example, if the first Done has value true, nothing resets and
                            // true is stored. A later Done with false differs, so running jobs are
                            // cancelled and the scroll returns to the top.
                            val value = isRevisedArrange()
                            if (revisedArrange != null && revisedArrange != value) {
                                // 内容发生变化
                                resetAll()
                                // 回到顶部
                                viewBinding.scrollView.scrollY = 0
                            }
                            revisedArrange = value
                        }

                        summaryPresenter.render(state.result)
                        // The first callback moves the sheet to a position the image part reports.
                        // The second callback opens the big image screen with a shared-element
                        // transition.
                        imagePresenter.showCorrectData(
                            state.result,
                            {
                                viewBinding.bottomUpView.updatePosition(it)
                            },
                            { data, imagePair ->
                                val bottomUpSheet =
                                    listOf(imagePair, Pair.create(viewBinding.bottomUpView, "bottom_up_view"))
                                        .run {
                                            // 底部句子卡片隐藏时，不需要做转场动画
                                            if (viewBinding.bottomUpView.isHidden()) listOf(imagePair) else this
                                        }
                                        .map { androidx.core.util.Pair.create(it.first, it.second) }
                                // Carries the tapped image data, the selected sentence and the
                                // sheet state to the big image screen.
                                val bundle = TransitionStateData(data, sentenceIndex.value, viewBinding.bottomUpView.currentState)
                                CorrectCompositionBigImageActivity
                                    .start(
                                        requireActivity(),
                                        correctData = state.result,
                                        transitionStateData = bundle,
                                        options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), *bottomUpSheet.toTypedArray())
                                    )
                            })
                        imagePresenter.setEditMode(false)
                        suggestionPresenter.updateComposition(state.result)
                        // The fragment fills the audio container only when the suggestion part
                        // does not handle audio itself.
                        if (!suggestionPresenter.handlesAudio()) {
                            updateAudioContainer(state.result)
                        }
                        highlightPresenter.bindData(state.result)
                        improvementPresenter.bindCorrectData(state.result)
                        viewBinding.mbtDownloadReportLayout.root.isVisible = true
                    }

                    is CorrectCompositionDetailViewModel.DetailState.Expired -> {
                        // 直接关闭页面
                        finishActivitySafely()
                    }

                    else -> {}
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Any emission from the index, the sheet state or the composition re-applies the
        // highlights. The emitted value is ignored and the current values of all three are read
        // instead.
        listOf(
            sentenceIndex,
            viewBinding.bottomUpView.state,
            viewModel.correctComposition
        ).merge()
            .onEach {
                if (viewBinding.bottomUpView.isHidden()) {
                    // When the sheet is hidden, no sentence stays focused on the image.
                    viewBinding.imagePart.imageLayer.focusHighLights(emptyList())
                } else {
                    // An index outside the sentence list yields null, so no highlight is restored.
                    viewModel.correctComposition.value?.sentenceCorrects
                        ?.getOrNull(sentenceIndex.value)
                        ?.let { imagePresenter.restoreActiveHighLights(it.id) }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun updateAudioContainer(correctComposition: CorrectComposition) {
        // Teacher experience never shows comment audio.
        if (AppContainer.isTeacherExperience()) return
        val commentAudioUrl = correctComposition.commentAudioUrl()
        // If the URL is unchanged the containers are left as they are. This includes the case
        // where both are null, which leaves the suggestion container hidden after a Loading state.
        if (this.commentAudioUrl == commentAudioUrl) {
            return
        }
        this.commentAudioUrl = commentAudioUrl
        if (commentAudioUrl.isNullOrEmpty()) {
            viewBinding.simpleAudioContainer.isGone = true
            viewBinding.suggestionAudioContainer.isGone = true
        } else {
            // 学生端使用建议区的语音组件
            viewBinding.simpleAudioContainer.isGone = true
            viewBinding.suggestionAudioContainer.isVisible = true
            // The `!!` holds because the branch is reached only with a non-empty URL, which was
            // just copied into the field.
            viewBinding.suggestionAudioContainer.setup(this.commentAudioUrl!!)
        }
    }

    private fun scrollToSentenceBox(sate: Int) {
        // Any other state, such as hidden or dragging, does nothing.
        if (sate in listOf(
                BottomSheetBehavior.STATE_EXPANDED,
                BottomSheetBehavior.STATE_COLLAPSED,
                BottomSheetBehavior.STATE_HALF_EXPANDED
            )
        ) {
            // 展开、折叠、半屏时自动滚动到高亮的句子
            val boxes = viewModel.correctComposition.value?.sentenceCorrects
                ?.getOrNull(sentenceIndex.value)?.boxes
            // With no selected sentence or no boxes, there is nothing to scroll to.
            val firstBox = boxes?.firstOrNull()
            if (firstBox != null) {
                // The image's top in scroll coordinates is the sum of the tops of the nested
                // containers.
                val imageTop = viewBinding.imageSuggestionLayout.top
                    .plus(viewBinding.imagePart.root.top)
                    .plus(viewBinding.imagePart.imageArea.top)
                // 句子底部 - (根布局高度 - 底部卡片偏移) + 偏移量
                val goal = imageTop + firstBox.toOffSetAndScaledRect().bottom
                    .minus(
                        viewBinding.root.height
                            .minus(viewBinding.bottomUpView.computeSheetOffset())
                    )
                    .plus(DimenUtils.dpToPx(55, requireContext()))
                // For example, imageTop 200, box bottom 900, root height 2000, sheet offset 800
                // and a 55dp margin of 165px at density 3 give 200 + 900 - 1200 + 165 = 65.
                // Skipping an equal goal avoids a needless scroll.
                if (goal != viewBinding.scrollView.scrollY) {
                    viewBinding.scrollView.smoothScrollTo(0, goal)
                }
            }
        }
    }

    /**
     * 是否显示我的建议布局
     */
    private fun isSuggestionVisible() = !viewModel.hasHomeworkId() && !viewModel.correctDataMissing

    private fun setupSummaryCallback() {
        // Each switch click replaces the view model's callback with one that logs the chosen genre
        // id, then opens the dialog with the teacher-experience flag.
        summaryPresenter.setSwitchListener {
            viewModel.callback = { genreId: String ->
                // #/click/AIComposition/SelfConfirmStyleSwitching
                // #/click/Essaycorrection/SelfConfirmStyleSwitching
                FrogLoggerProvider.createLogger()
                    .putParam("genreId", genreId)
                    .withValues(if (AppContainer.isTeacherExperience()) "/click/AIComposition/SelfConfirmStyleSwitching" else "/click/Essaycorrection/SelfConfirmStyleSwitching")
            }
            val bundle = Bundle().also { bundle ->
                bundle.putBoolean("isTeacherExperience", AppContainer.isTeacherExperience())
            }
            WritingTypeDialog.show(requireActivity(), bundle)
        }
    }
}

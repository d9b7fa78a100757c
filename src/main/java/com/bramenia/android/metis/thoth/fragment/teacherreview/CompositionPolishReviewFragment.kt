/*
 * Shows the AI-polished version of one student's composition as one page of a teacher review
 * pager, with the page picked by the "index" argument. Correction details come from the
 * activity-scoped view model's correctState, filtered to this index. A chain of predicates then
 * decides whether to render, silently refresh, show a polish error or show an empty view, and most
 * of that work is handed to the fragment-scoped view model. That view model's state flow comes
 * back through renderState, which switches among the content, loading, empty and failure views.
 * The showingOrigin and deformedArticle fields are written by the observers and read during
 * rendering. onViewCreated must set up the views before any observer starts emitting.
 */
package com.bramenia.android.metis.thoth.fragment.teacherreview

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bramenia.android.metis.thoth.activity.TeacherCompositionCorrectionReviewViewModel
import com.bramenia.android.metis.thoth.api.PolishResultWrapper
import com.bramenia.android.metis.thoth.databinding.MetisThothFragmentCompositionPolishReviewBinding
import com.bramenia.android.metis.thoth.fragment.ContentPolishState
import com.bramenia.android.metis.thoth.fragment.PolishDisplayState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import unnamed.AlertDialogFragment
import unnamed.AppContainer
import unnamed.BaseViewBindingFragment
import unnamed.CheckableTextItem
import unnamed.CommentCategory
import unnamed.StudentCompositionDetail
import unnamed.CompositionHomeworkDetail
import unnamed.CorrectionEditRouter
import unnamed.CorrectionStatus
import unnamed.EmptyStateData
import unnamed.IntentResultContract
import unnamed.LoadFailStateData
import unnamed.LoadingStateData
import unnamed.PolishStatus
import unnamed.TeacherHwPolishViewModel
import unnamed.ThemeAttributeUtils
import unnamed.ResourceIdConstants
import unnamed.TitleProvider
import unnamed.VoiceIconResources
import unnamed.dismissLoadingDialog
import unnamed.showLoadingDialog

class CompositionPolishReviewFragment : BaseViewBindingFragment<MetisThothFragmentCompositionPolishReviewBinding>(),
    TitleProvider {

    /**
     * Bundle.getInt returns 0 for a missing key, so requireNotNull fails only when the fragment
     * has no arguments at all, not when "index" was left out.
     */
    private val index by lazy {
        requireNotNull(arguments?.getInt("index")) { "index is null" }
    }

    /**
     * Shared by every page of the pager through the activity, so the detail, position and the
     * fragment field seen here are the same for all pages.
     */
    private val polishViewModel: TeacherCompositionCorrectionReviewViewModel by activityViewModels()
    private val reviewViewModel: TeacherHwPolishViewModel by viewModels()
    /**
     * Whether the original-text panel is expanded. It is reset on each new detail and whenever the
     * pager moves to another index, and refreshOriginVisibility applies it after a render.
     */
    private var showingOrigin = false
    /**
     * Cached from the latest detail so renderPolishResult can treat empty content of a deformed
     * article as empty.
     */
    private var deformedArticle = false
    /**
     * Keeps the last registered exposure observer so a new detail replaces it instead of adding
     * another one to the lifecycle.
     */
    private var exposeObserver: DefaultLifecycleObserver? = null

    /**
     * Reads viewLifecycleOwner on every access, so flows launched here are cancelled when the view
     * is destroyed and must only be started while a view exists.
     */
    private val viewLifecycleScope: LifecycleCoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    private fun renderState(state: ContentPolishState) {
        when (state) {
            is ContentPolishState.Success -> renderPolishResult(state.polishResult)
            is ContentPolishState.Loading -> showLoadingState(state.isPageLoading)
            is ContentPolishState.ErrorState -> handlePolishError(state.exception, state.isStillPolishError)

            is ContentPolishState.ContentPolishError -> showPolishErrorState(state.polisErrorState)
        }
    }

    /**
     * Hides the content and the edit entry behind a loading state, and removes any click handler
     * an earlier error state attached, so tapping does nothing while loading.
     */
    private fun showLoadingState(isPageLoading: Boolean? = false) {
        viewBinding.clContent.isVisible = false
        viewBinding.editedEmptyEdit.isVisible = false
        viewBinding.stateView.isVisible = true
        viewBinding.stateView.setStateView(
            LoadingStateData(
                desc = "润色中"
            )
        )

        viewBinding.stateView.setOnClickListener(null)
    }

    private fun handlePolishError(exception: Throwable?, isStillPolishError: Boolean? = false) {
        // A null isStillPolishError counts as false, so a null exception with a null flag ends in
        // the empty view rather than the failure view.
        if (isStillPolishError == true || exception != null) {
            showLoadErrorState(isStillPolishError)
        } else {
            showEmptyContentView()
        }
    }

    /**
     * Only OFF_TOPIC and IN_COMPLETE get a specific image, a specific message and a continue
     * button; every other value falls back to the default failure image and generic text with no
     * button.
     */
    private fun showPolishErrorState(polisErrorState: PolishDisplayState) {
        viewBinding.clContent.isVisible = false
        viewBinding.editedEmptyEdit.isVisible = false
        viewBinding.stateView.isVisible = true
        //构建按钮文案
        val actionButtonText = when (polisErrorState) {
            PolishDisplayState.OFF_TOPIC -> "继续润色"

            PolishDisplayState.IN_COMPLETE -> "继续润色"
            else -> null
        }

        val title = when (polisErrorState) {
            PolishDisplayState.OFF_TOPIC -> {
                VoiceIconResources.image_state_failed_off_top
            }

            PolishDisplayState.IN_COMPLETE -> {
                VoiceIconResources.image_state_failed_incomplete
            }

            else -> {
                AppContainer.stateViewConfig.defaultLoadFailStateImageResId
            }
        }

        val message = when (polisErrorState) {
            PolishDisplayState.OFF_TOPIC -> "疑似作文偏题, \n建议待学生重交后，再进行润色。"
            PolishDisplayState.IN_COMPLETE -> "作文不完整， \n建议待学生重交后，再进行润色。"
            else -> "加载失败"
        }

        viewBinding.stateView.setStateView(
            LoadFailStateData(
                imageResId = title,
                desc = message,
                btnText = actionButtonText
            )
        )
        //根据 polisErrorState 状态设置不同的点击逻辑
        if (actionButtonText != null) {
            // The whole state view acts as the button: it logs the click with the status code,
            // then asks for confirmation before continuing.
            viewBinding.stateView.setOnClickListener {
                polishViewModel.buildRequestParams().putParam("PolishType", polisErrorState.code())
                    .withValues("/click/AIComposition/ContinuePolish")
                showContinuePolishDialog(polisErrorState.code())
            }
        } else {
            viewBinding.stateView.setOnClickListener(null)
        }
    }

    /**
     *润色显示逻辑
     */
    fun shouldSilentRefreshPolish(detailData: StudentCompositionDetail): Boolean {
        // A silent refresh is wanted only when polish is enabled, the correction is DONE and not
        // skipped, and the polish content is still NOT_READY or missing entirely.
        if (!isPolishOpen()) {
            return false
        }

        if (detailData.correct?.status != CorrectionStatus.DONE) {
            return false
        }
        if(detailData.correct?.isCorrectionSkipped==true){
            return false
        }
        // Any null link in this chain returns true, so a finished correction with no polish
        // content yet triggers a reload instead of an empty view.
        val polishContent = detailData.correct?.result?.polishResult?.polishContent ?: return true
        return polishContent.polishStatus == PolishStatus.NOT_READY
    }

    /**
     * Returns true only for a ready result when polish is enabled and the correction was not
     * skipped. For example, a deformed article with content "abc" gives false, while a deformed
     * article with empty content gives true and is then turned into the empty view by
     * renderPolishResult.
     */
    fun shouldShowPolish(
        polishResult: PolishResultWrapper?,
        deformedArticle: Boolean,
        correctionSkipped: Boolean
    ): Boolean {
        if (!isPolishOpen()) {
            return false
        }

        if(correctionSkipped){
            return false
        }

        if (polishResult == null || !polishResult.isReady) {
            return false
        }

        return polishResult.polishContent?.content.isNullOrEmpty() || !deformedArticle
    }

    /**
     * Unlike the silent-refresh check, this does not look at isCorrectionSkipped, so a skipped
     * correction with an error status still reaches this branch.
     */
    fun shouldShowPolishError(detailData: StudentCompositionDetail): Boolean {
        if (!isPolishOpen()) {
            return false
        }

        if (detailData.correct?.status != CorrectionStatus.DONE) {
            return false
        }

        val polishStatus = detailData.correct?.result?.polishResult?.polishContent?.polishStatus
        return polishStatus == PolishStatus.OFF_TOPIC || polishStatus == PolishStatus.READEFORMED_ARTICLEDY
    }

    /**
     * Uses the detail's current value, so before any detail arrives, or with no config, all three
     * predicates return false.
     */
    private fun isPolishOpen(): Boolean {
        val detail: CompositionHomeworkDetail? = polishViewModel.reviewDetail.value
        return detail?.config?.openPolish == true
    }


    /**
     * drop(1) skips the first non-null detail present when collection starts. Each later detail
     * swaps in a new observer that logs an exposure event with the current process pair on every
     * resume. Adding it to an already resumed lifecycle dispatches onResume at once.
     */
    private fun observeHomeworkDetail() {
        polishViewModel.reviewDetail
            .filterNotNull()
            .drop(1)
            .onEach {
                exposeObserver?.let { lifecycle.removeObserver(it) }
                val observer = object : DefaultLifecycleObserver {
                    override fun onResume(owner: LifecycleOwner) {
                        val pair: Pair<String, String> = polishViewModel.buildProcessPair(1)
                        polishViewModel.buildRequestParams()
                            .putParam(pair.first, pair.second)
                            .withValues("/expose/AIComposition/StudentCompositionHomeworkDetail")
                    }
                }
                exposeObserver = observer
                lifecycle.addObserver(observer)
            }

            .launchIn(viewLifecycleScope)
    }

    /**
     * Registered as a field initializer because activity-result launchers have to be registered
     * before the fragment is created.
     */
    private val editLauncher = registerForActivityResult(
        IntentResultContract()

    ) {
        // Result code 100 carries the editor's original intent nested as an extra. Only the
        // polish-result editor type leads to a save; every other type is ignored.
        if (it.resultCode == 100) {
            val type = it.data?.getParcelableExtra<Intent>("originIntent")
                ?.getSerializableExtra("compositionCorrectEditorType") as? CommentCategory
            if (type == CommentCategory.EDIT_POLLS_RESULT) {
                polishViewModel.buildRequestParams().withValues("/click/AIComposition/saveEditPolish")
                //保存编辑后的数据
                saveEditedPolish()
            }
        }
    }

    private fun observePolishState() {
        reviewViewModel.state
            .filterNotNull()
            .onEach(::renderState)
            .launchIn(viewLifecycleScope)
    }

    /**
     * Each page reacts only to its own index. Re-emissions whose polish result and status are
     * unchanged are dropped, so updates to other fields do not rerender or refetch.
     */
    private fun observeDetail() {
        polishViewModel.correctState
            .filterNotNull()
            .filter { it.index == this.index }
            .distinctUntilChanged { old, new ->
                old.correct?.result?.polishResult == new.correct?.result?.polishResult && old.status == new.status
            }
            .onEach { detailData ->
                android.util.Log.d(
                    CompositionPolishReviewFragment::class.java.simpleName,
                    "studentHomeworkCompositionDetail | index: $index"
                )
                clearShowOrigin()
                val polishResult = detailData.correct?.result?.polishResult
                // Without a correction id the emission is ignored and whatever view is showing
                // stays.
                val studentHomeworkId = detailData.correct?.id ?: return@onEach
                // Continuing the polish asks by the student homework this detail was loaded for.
                reviewViewModel.studentHomeworkId = polishViewModel.currentPosition.value.studentHomeworkId

                // Stored both here and on the review view model so rendering and later loads see
                // the same flags.
                deformedArticle = detailData.correct?.isDeformedArticle() == true
                val correctionSkipped = detailData.correct?.isCorrectionSkipped == true
                reviewViewModel.isDeformedCheck = deformedArticle
                reviewViewModel.isCorrectionSkipped = correctionSkipped

                // The first matching branch wins. A ready result is shown; a NOT_READY or missing
                // result is refreshed quietly; an OFF_TOPIC or deformed status is passed on as an
                // error; anything else shows the empty view.
                when {
                    shouldShowPolish(polishResult, deformedArticle, correctionSkipped) -> {
                        android.util.Log.d(
                            CompositionPolishReviewFragment::class.java.simpleName,
                            "studentHomeworkCompositionDetail | shouldDisplayPolish"
                        )
                        // shouldShowPolish has already returned false for a null result, so the
                        // non-null assertion holds here.
                        startPolish(polishResult!!, studentHomeworkId)
                    }

                    shouldSilentRefreshPolish(detailData) -> {
                        android.util.Log.d(
                            CompositionPolishReviewFragment::class.java.simpleName,
                            "studentHomeworkCompositionDetail | shouldSilentRefreshPolish"
                        )
                        reviewViewModel.loadPolishData(studentHomeworkId, true)
                    }

                    shouldShowPolishError(detailData) -> {
                        android.util.Log.d(
                            CompositionPolishReviewFragment::class.java.simpleName,
                            "studentHomeworkCompositionDetail | shouldPolishError"
                        )
                        // A non-null polishStatus from shouldShowPolishError implies a non-null
                        // polishResult, so this assertion also holds.
                        startPolish(polishResult!!, studentHomeworkId)
                    }

                    else -> {
                        android.util.Log.d(
                            CompositionPolishReviewFragment::class.java.simpleName,
                            "studentHomeworkCompositionDetail | showEmptyContentView"
                        )
                        showEmptyContentView()
                    }
                }
            }
            .launchIn(viewLifecycleScope)
    }

    /**
     * When the pager moves to another index, this page's original panel is reset to collapsed; the
     * views catch up on the next render.
     */
    private fun observeIndexChange() {
        polishViewModel.currentPosition
            .filter { it.index != index }
            .onEach {
                showingOrigin = false
            }
            .launchIn(viewLifecycleScope)
    }

    private fun observeData() {

        // Order matches only in that observeDetail can emit immediately, and by then the exposure
        // observer and index reset are in place.
        observeHomeworkDetail()
        observeIndexChange()
        observeDetail()
        observePolishState()
    }

    private fun resetPolishState() {
        // Clears the shared success record. renderPolishResult sets it again, so after a render it
        // holds the last successful result rendered by any page.
        polishViewModel.fragment = null
    }

    private fun initView() {

        setOriginListener()
        showEmptyContentView()
    }

    /**
     * initView sets the listeners and an empty placeholder before the observers can push a state
     * into the views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()


        resetPolishState()

        observeData()
    }

    private fun launchEditor(category: CommentCategory, defaultText: String? = null) {
        polishViewModel.buildRequestParams().withValues("/click/AIComposition/editPolish")
        // If the student id or correction id is missing, the editor is not opened, although the
        // click event has already been logged.
        val studentId = polishViewModel.getStudentId() ?: return
        val correctId = polishViewModel.getCorrectId() ?: return
        CorrectionEditRouter.openCorrectionEdit(
            context = requireActivity(),
            launcher = editLauncher,
            homeworkId = polishViewModel.homeworkId,
            studentId = studentId,
            correctId = correctId,
            type = category,
            marginaliaId = defaultText
        )
    }

    private fun saveEditedPolish() {
        // The flow emits nothing. It only awaits the correction, with the loading dialog shown on
        // start and dismissed when it finishes. It runs in the fragment's lifecycleScope, so it
        // survives view recreation.
        flow<Unit> {
            polishViewModel.reloadCorrectDetail()
        }
            .onStart {
                requireActivity().showLoadingDialog()
            }
            .onCompletion {
                // activity?. is used because completion can run after the fragment is detached,
                // since the flow outlives the view in lifecycleScope.
                activity?.dismissLoadingDialog()
            }
            .catch {
                Log.e(CompositionPolishReviewFragment::class.java.simpleName, "saveEditedPolish failed", it)
            }
            .launchIn(lifecycleScope)

    }

    private fun renderPolishResult(polishResult: PolishResultWrapper) {
        // A result deleted in the editor, and empty content of a deformed article, both show the
        // plain empty view. An edited-empty result also reveals the edit entry so the teacher can
        // write content again.
        if (polishResult.isEditorDele()) {
            showEmptyContentView()
            return
        }
        if (polishResult.polishContent?.content.isNullOrEmpty() && deformedArticle) {
            showEmptyContentView()
            return
        }

        if (polishResult.isEditedEmpty()) {
            showEmptyContentView(title = "暂无内容", isShowEmptyResult = true)
            return
        }
        // Records the last successful render on the shared view model.
        polishViewModel.fragment = ContentPolishState.Success(polishResult)
        viewBinding.clContent.isVisible = true
        viewBinding.editedEmptyEdit.isVisible = false
        viewBinding.stateView.isVisible = false
        // The editor opens with the polish-result category, so only its result is saved back
        // through editLauncher.
        viewBinding.aiPolishLayout.setAIPolishData(polishResult) {
            launchEditor(CommentCategory.EDIT_POLLS_RESULT)
        }
        viewBinding.originPolishLayout.setOriginPolishData(polishResult)
        // Reapplies showingOrigin so a re-render keeps the panel expanded or collapsed as before.
        refreshOriginVisibility()
    }

    private fun showEmptyContentView(
        title: String = "暂无内容",
        isShowEmptyResult: Boolean = false
    ) {
        viewBinding.clContent.isVisible = false

        // The edit entry appears only for an edited-empty result; every other empty case hides it.
        viewBinding.editedEmptyEdit.isVisible = isShowEmptyResult

        viewBinding.stateView.isVisible = true
        viewBinding.stateView.setStateView(
            EmptyStateData(
                desc = title
            )
        )
        viewBinding.stateView.setOnClickListener(null)
    }

    private fun showLoadErrorState(isSilentPolish: Boolean? = false) {
        viewBinding.clContent.isVisible = false
        viewBinding.editedEmptyEdit.isVisible = false
        viewBinding.stateView.isVisible = true
        viewBinding.stateView.setStateView(LoadFailStateData())
        // Tapping the failure view reloads polish data by the current correction id with the flag
        // set to true, so a correction id must exist by the time the view is tapped.
        viewBinding.stateView.setOnClickListener {
            if (isSilentPolish == true) reviewViewModel.loadPolishData(
                polishViewModel.getCorrectId()!!,
                true
            )
            else reviewViewModel.loadPolishData(polishViewModel.getCorrectId()!!, true)
        }
    }

    private fun clearShowOrigin() {
        showingOrigin = false
    }

    /**
     * Used by the toggle buttons. The show button is the inverse of the other three views, so
     * exactly one of the show and hide buttons is visible.
     */
    private fun setOriginVisible(visible: Boolean) {
        showingOrigin = visible
        viewBinding.showOriginButton.isVisible = !visible
        viewBinding.originPolishTopLine.isVisible = visible
        viewBinding.originPolishLayout.isVisible = visible
        viewBinding.hideOriginButton.isVisible = visible
    }

    private fun refreshOriginVisibility() {
        viewBinding.originPolishLayout.isVisible = showingOrigin
        viewBinding.showOriginButton.isVisible = !showingOrigin
        viewBinding.hideOriginButton.isVisible = showingOrigin
    }

    fun startPolish(polishResult: PolishResultWrapper, correctId: Long) {
        // Runs in the view scope, so handling stops if the page's view is destroyed before it
        // finishes.
        viewLifecycleScope.launch {
            reviewViewModel.handlePolishResponse(polishResult, correctId)
        }
    }

    private fun showContinuePolishDialog(polishErrorCode: Int) {
        // The checkbox starts checked. onCheck updates this captured variable, and the confirm
        // button reads it when clicked.
        var matchTopicSelected = true

        // On confirm, the choice goes to the view model first, then the event is logged as 1 for
        // checked and 2 for unchecked, and then the continue-polish load starts for the view
        // model's current correction id.
        AlertDialogFragment.AlertDialogFragmentBuilder()
            .setTitleWithGravity("继续进行润色？")
            .setContentItems(
                CheckableTextItem(
                    text = "其余偏题作文或残文也进行润色",
                    textAlignment = Gravity.START,
                    textColor = ThemeAttributeUtils.resolveColorAttr(
                        requireContext(), ResourceIdConstants.common_level2_base_color
                    ),
                    isChecked = matchTopicSelected,
                    onCheck = {
                        matchTopicSelected = it
                    }
                )
            )
            .setCloseButton(true)
            .addButton(onClick = {
                reviewViewModel.update(
                    matchTopicSelected
                )
                polishViewModel.buildRequestParams()
                    .putParam("PolishType", polishErrorCode)
                    .putParam("classContinuePolish", if (matchTopicSelected) 1 else 2)
                    .withValues("/click/AIComposition/ConfirmInContinuePolish")
                reviewViewModel.loadContinuePolishData(reviewViewModel.currentCorrectId, true)
            })
            .show(requireActivity())
    }

    private fun setOriginListener() {
        viewBinding.showOriginButton.setOnClickListener { setOriginVisible(true) }
        viewBinding.hideOriginButton.setOnClickListener { setOriginVisible(false) }
        // The empty-view edit entry opens the same editor as the polish layout's own edit action.
        viewBinding.editedEmptyEdit.setOnClickListener { launchEditor(CommentCategory.EDIT_POLLS_RESULT) }
    }

    override fun getTitle(): String {
        return "polish"
    }

    companion object {
        /**
         * The index goes into arguments, which survive recreation, so the lazy index still
         * resolves after the fragment is restored.
         */
        fun newInstance(index: Int): CompositionPolishReviewFragment {
            return CompositionPolishReviewFragment().apply {
                arguments = bundleOf("index" to index)
            }
        }
    }
}

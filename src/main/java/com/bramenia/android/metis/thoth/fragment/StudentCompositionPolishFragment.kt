/*
 * Shows the polished version of a student composition and switches between loading, content,
 * load-failure and polish-error views. When the detail state is Done, showCorrectionResult hands
 * the composition's polish result to StudentHwPolishViewModel. initListeners collects that view
 * model's state flow and sends each event to handleEvent, which picks one of the view states. A
 * successful result is also stored in detailViewModel.pendingAction, and the copy button is wired
 * to whichever pager page is showing.
 */
package com.bramenia.android.metis.thoth.fragment

import android.view.View
import androidx.fragment.app.viewModels
import com.bramenia.android.metis.thoth.api.CorrectComposition
import com.bramenia.android.metis.thoth.api.PolishResultWrapper
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.ClipboardUtils
import unnamed.EmptyStateData
import unnamed.LoadFailStateData
import unnamed.AppContainer
import unnamed.R
import unnamed.ToastUtils
import unnamed.StudentHwPolishViewModel

class StudentCompositionPolishFragment : CorrectionResultsBasePolishFragment() {
    override val logTag: String
        get() = "StudentCompositionPolishFragment"
    /**
     * The view model is scoped to this fragment, so its state outlives view recreation but not the
     * fragment itself.
     */
    private val viewModel: StudentHwPolishViewModel by viewModels()



    override fun renderDetailState(state: CorrectCompositionDetailViewModel.DetailState) {
        // Any detail state other than the three handled ones leaves the current view untouched.
        when (state) {
            is CorrectCompositionDetailViewModel.DetailState.Loading -> showLoadingState()
            is CorrectCompositionDetailViewModel.DetailState.Failed -> showCorrectDetailErrorState()
            is CorrectCompositionDetailViewModel.DetailState.Done -> {
                showCorrectionResult(state.result)
            }
            else -> {}
        }
    }

    override fun initListeners() {
        // filterNotNull drops the null state, so nothing is rendered before the first real event;
        // collection runs in viewLifecycleScope.
        viewModel.state.filterNotNull().onEach { handleEvent(it) }.launchIn(viewLifecycleScope)
    }

    private fun handleEvent(event: ContentPolishState) {
        when (event) {
            is ContentPolishState.Success -> onPolishResult(event, event.polishResult)
            is ContentPolishState.Loading -> showLoadingState()
            is ContentPolishState.ErrorState -> handleLoadError(event.exception)
            is ContentPolishState.ContentPolishError -> showPolishErrorState(event.polisErrorState)
        }
    }

    /**
     * A result flagged by isEditorDele or isEditedEmpty is not shown; the loading view stays up
     * instead.
     */
    private fun bindPolishResult(dispatchState: ContentPolishState, polishResult: PolishResultWrapper) :Unit = run {
        if (polishResult.isEditorDele() || polishResult.isEditedEmpty()) {
            showLoadingState()
            return@run
        }
        // A new Success wrapping the result is stored, not the incoming dispatchState itself.
        detailViewModel.pendingAction = ContentPolishState.Success(polishResult)
        viewBinding.run {
            renderState(dispatchState)
            setContentVisible(true)
            stateView.visibility = View.GONE
            btnCopy.isEnabled = true
            // The page is read when the button is clicked, so the copied text matches the page on
            // screen at that moment.
            btnCopy.setOnClickListener {
                // The first page shows the polished text, the other one the original text.
                val text = if (viewPager.currentItem == 0) {
                    // If displayContent() returns null, polishContent's content is used instead;
                    // both can be null, so text may be null.
                    polishResult.displayContent() ?: polishResult.polishContent?.content
                } else {
                    polishResult.originalContent
                }
                ClipboardUtils.copy(context, text)
                // The toast is shown only while the fragment still has a context.
                context?.let { ToastUtils.show(it, "复制成功") }
            }
        }
    }

    private fun onPolishResult(dispatchState: ContentPolishState, polishResult: PolishResultWrapper) {
        bindPolishResult(dispatchState, polishResult)
    }



    /**
     * Both flags are set synchronously before the coroutine starts; a null result.result sends a
     * null polishResult to handlePolishResponse.
     */
    fun showCorrectionResult(result: CorrectComposition) {
        viewModel.isDeformedCheck = result.isDeformedArticle()
        viewModel.isCorrectionSkipped = result.isCorrectionSkipped
        viewLifecycleScope.launch {
            val polishResult = result.result?.polishResult
            viewModel.handlePolishResponse(polishResult, result.id)
        }
    }


    /**
     * An error event without an exception counts as still loading, not as a failure.
     */
    private fun handleLoadError(error: Throwable?): Unit = run {
        if (error != null) {
            showLoadErrorState()
        } else {
            showLoadingState()
        }
    }

    private fun showLoadErrorState() {
        viewBinding.run {
            setContentVisible(false)
            stateView.visibility = View.VISIBLE
            stateView.setStateView(LoadFailStateData())
            // Tapping the failure view reloads the polish data for detailViewModel.correctId.
            stateView.setOnClickListener {
                viewModel.loadPolishData(detailViewModel.correctId, true)
            }
        }
    }


    /**
     * Copy is disabled and its listener cleared, so a previous result can't be copied while a new
     * one loads.
     */
    private fun showLoadingState() {
        viewBinding.run {
            btnCopy.isEnabled = false
            renderState(ContentPolishState.Loading())
            setContentVisible(true)
            stateView.visibility = View.GONE
            btnCopy.setOnClickListener(null)
        }

    }

    private fun showPolishErrorState(state: PolishDisplayState) {
        viewBinding.run {
            setContentVisible(false)
            stateView.visibility = View.VISIBLE
            // OFF_TOPIC and IN_COMPLETE each get their own image and message; every other state
            // falls back to the app's default empty image and generic text.
            val empty = when (state) {
                PolishDisplayState.OFF_TOPIC -> R.drawable.image_state_failed_off_top
                PolishDisplayState.IN_COMPLETE -> R.drawable.image_state_failed_incomplete
                else -> AppContainer.stateViewConfig.defaultEmptyStateImageResId
            }
            val emptyText = when (state) {
                PolishDisplayState.OFF_TOPIC -> "作文有些偏题，暂无内容"
                PolishDisplayState.IN_COMPLETE -> "作文尚未完整，暂无内容"
                else -> "暂无内容"
            }
            stateView.setStateView(EmptyStateData(empty, emptyText))
            // Clears any retry listener left by showLoadErrorState, so tapping the empty view does
            // nothing.
            ClickListenerCompat.setSafeClickListener(stateView, null)
        }
    }

}

/*
 * Shows a composition's polish result in a two-page pager with a copy button, or a loading,
 * load-failure or polish-error screen in its place. Two inputs drive it. renderDetailState
 * receives the correction detail state, decides when polishing may begin, and hands the
 * composition to showCorrectDetailState, which asks CompositionPolishViewModel to start, poll or
 * just parse the polish result. The view model's state flow then reaches dispatchState, which
 * picks the screen. renderDetailState and onResume share pendingComposition and polishStarted, so
 * between them they call showCorrectDetailState at most once per fragment instance.
 */
package com.bramenia.android.metis.thoth.fragment

import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import unnamed.BaseItemAdapter
import com.bramenia.android.metis.thoth.api.CorrectComposition
import com.bramenia.android.metis.thoth.api.PolishResultWrapper
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.AlertDialogFragment
import unnamed.ClipboardUtils
import unnamed.EmptyStateData
import unnamed.ItemDiffCallback
import unnamed.LoadFailStateData
import com.bramenia.android.metis.thoth.fragment.PolishViewModel
import unnamed.ToastUtils
import unnamed.VoiceIconResources
import unnamed.isDone

internal class CompositionPolishFragment : CorrectionResultsBasePolishFragment() {

    private val viewModel: CompositionPolishViewModel by viewModels()

    override val logTag: String
        get() = "SelfCompositionPolishFragment"

    /**
     * filterNotNull drops null values, so dispatchState only ever sees a real state. Collection
     * runs in viewLifecycleScope.
     */
    override fun initListeners() {
        viewModel.state
            .filterNotNull()
            .onEach { dispatchState(it) }
            .launchIn(viewLifecycleScope)
    }

    /**
     * Success shows the result and Loading shows the pending placeholder. ErrorState shows the
     * retry screen or the pending screen, depending on whether it carries an exception.
     * ContentPolishError shows a state view chosen by the error kind.
     */
    private fun dispatchState(data: ContentPolishState) {
        when(data) {
            is ContentPolishState.Success -> { showPolishResult(data, data.polishResult) }
            is ContentPolishState.Loading -> { showPendingState() }
            is ContentPolishState.ErrorState -> {
                handleLoadError(data.exception)
            }
            is ContentPolishState.ContentPolishError -> {
                showPolishErrorState(data.polisErrorState)
            }
        }
    }


    /**
     * A result whose composition was deleted or emptied is never rendered. The pending screen is
     * shown instead, and no copy listener is set.
     */
    private fun showPolishResult(data: ContentPolishState, result: PolishResultWrapper) {
        //后台清空作文
        if (result.isEditorDele() || result.isEditedEmpty()) {
            showPendingState()
            return
        }

        //同步状态
        detailViewModel.pendingAction = ContentPolishState.Success(result)

        // The whole state is rendered, so both pager pages receive the Success item and the tab
        // indicator becomes visible.
        renderState(data)


        setContentVisible(true)

        with(viewBinding) {
            stateView.visibility = View.GONE
            btnCopy.isEnabled = true

            // The text is chosen at click time. Page 0 copies displayContent(), falling back to
            // polishContent?.content when that is null. Any other page copies originalContent.
            // Each new Success rebinds this listener with its own result.
            btnCopy.setOnClickListener {
                val textContent = if (viewPager.currentItem == 0) {
                    result.displayContent() ?: result.polishContent?.content
                } else {
                    result.originalContent
                }
                ClipboardUtils.copy(context, textContent)
                // The toast is shown only while the fragment still has a context.
                context?.let {
                    ToastUtils.showToast(it, "复制成功")
                }
            }
        }
    }

    /**
     * Interaction is turned off before the dialog opens. Confirming logs a click event with the
     * PolishType code, then reloads continue-polish data for detailViewModel.correctId with the
     * flag set to true.
     */
    private fun showContinuePolishDialog(state: Int) {
        setInteractionEnabled(false)
        AlertDialogFragment.AlertDialogFragmentBuilder()
            .setTitleWithGravity("继续进行润色？")
            .setCloseButton(true)
            .addButton(onClick = {
                detailViewModel.buildFormBody()
                    .putParam("PolishType", state)
                    .withValues("/click/Essaycorrection/ConfirmInContinuePolish")

                viewModel.loadContinuePolishData(detailViewModel.correctId, true)
            })
            .show(requireActivity())
    }

    /**
     * An ErrorState without an exception is treated as a load still in progress, not as a failure.
     */
    private fun handleLoadError(
        e: Throwable?
    ) {
        if (e != null) {
            showLoadErrorState()
        } else {
            showPendingState()
        }
    }


    private fun showLoadErrorState() {
        with(viewBinding) {
            setContentVisible(false)
            stateView.visibility = View.VISIBLE
            stateView.setStateView(
                LoadFailStateData()
            )
            // Tapping the failure view retries loadPolishData for the view model's current correct
            // id.
            stateView.setOnClickListener {
                viewModel.loadPolishData(viewModel.currentCorrectId, true)
            }
        }
    }

    /**
     * Re-renders the last known view-model state, or a fresh Loading when there is none. The copy
     * button is disabled and its listener cleared, so the closure over an earlier result is
     * dropped.
     */
    private fun showPendingState() {
        with(viewBinding) {
            btnCopy.isEnabled = false
            renderState(viewModel.state.value ?: ContentPolishState.Loading())
            setContentVisible(true)
            stateView.visibility = View.GONE
            btnCopy.setOnClickListener(null)
        }
    }

    /**
     * Only OFF_TOPIC offers an action. Its button logs a click with errorState.code() and opens
     * the continue-polish confirmation. IN_COMPLETE and every other state show a message with no
     * button and clear the click listener, so a handler from an earlier state does not linger.
     */
    private fun showPolishErrorState(
            errorState: PolishDisplayState
    ) {
        with(viewBinding) {
            setContentVisible(false)
            stateView.visibility = View.VISIBLE
            when(errorState) {
                    PolishDisplayState.OFF_TOPIC -> {
                        stateView.setStateView(
                            LoadFailStateData(
                                imageResId = VoiceIconResources.image_state_failed_off_top,
                                desc = "作文有些偏题，暂无内容",
                                btnText = "继续润色"
                            )
                        )
                        stateView.setOnClickListener {
                            detailViewModel.buildFormBody()
                                .putParam("PolishType", errorState.code())
                                .withValues("/click/Essaycorrection/ContinuePolish")


                            showContinuePolishDialog(errorState.code())
                        }
                    }
                PolishDisplayState.IN_COMPLETE -> {
                    stateView.setStateView(
                        EmptyStateData(
                            imageResId = VoiceIconResources.image_state_failed_incomplete,
                            desc = "作文尚未完整，暂无内容",
                            btnText = null
                        )
                    )
                    stateView.setOnClickListener(null)
                }
                else -> {
                    stateView.setStateView(
                        EmptyStateData(
                            desc = "暂无内容",
                            btnText = null
                        )
                    )
                    stateView.setOnClickListener(null)
                }
            }
        }
    }

    /**
     * Both pager pages get the same state object. Items match by position and contents by equals.
     * When the old and new items at a position are both Success, the change carries the payload
     * string for a partial refresh. The diff is calculated before setItems replaces the list, then
     * dispatched to the adapter.
     */
    override fun renderState(state: ContentPolishState) {
        val newDataList = listOf(state, state)
        with(viewBinding) {
            // The page indicator appears only for Success. notifyDataSetChanged makes its
            // navigator refresh.
            magicIndicator.visibility = if (state is ContentPolishState.Success) {
                View.VISIBLE
            } else {
                View.GONE
            }
            magicIndicator.navigator.notifyDataSetChanged()
            val adapter = viewPager.adapter as BaseItemAdapter
            val diffResult = DiffUtil.calculateDiff(object : ItemDiffCallback(adapter, newDataList) {
                override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                    val oldItem = oldList[oldItemPosition] as ContentPolishState
                    val newItem = newList[newItemPosition] as ContentPolishState
                    // 两页都是润色结果时返回 payload，做局部刷新
                    if (oldItem is ContentPolishState.Success && newItem is ContentPolishState.Success) {
                        return "PolishResultStateItemViewProvider"
                    }
                    return super.getChangePayload(oldItemPosition, newItemPosition)
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return oldList[oldItemPosition] == newList[newItemPosition]
                }

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return oldItemPosition == newItemPosition
                }
            })
            adapter.setItems(newDataList)
            diffResult.dispatchUpdatesTo(adapter)
        }
    }


    /**
     * Latest finished composition. renderDetailState stores it, and onResume consumes and clears
     * it when polishing was deferred.
     */
    var pendingComposition: CorrectComposition? = null
    /**
     * Set once polishing is started from either path. Nothing here resets it, so later Done states
     * only update pendingComposition.
     */
    var polishStarted = false

    /**
     * Starts the deferred polish for a composition held back in renderDetailState because the
     * fragment was not resumed then.
     */
    override fun onResume() {
        super.onResume()
        val composition = pendingComposition ?: return
        if (!polishStarted) {
            Log.d(logTag, "onResume")
            polishStarted = true
            showCorrectDetailState(composition)
            pendingComposition = null
        }
    }

    /**
     * A Done state whose composition is not done is ignored. Example: Done arrives while the
     * fragment is paused, and the composition has no polish state, so shouldStartPolish is true
     * and isResumed is false. The pending screen shows, and onResume starts polishing later. An
     * existing polish state is shown at once, even when the fragment is not resumed.
     */
    override fun renderDetailState(state: CorrectCompositionDetailViewModel.DetailState) {
        when(state) {
            is CorrectCompositionDetailViewModel.DetailState.Done -> {
                val composition = state.result
                if (!composition.isDone) return
                Log.d(logTag, "handleCorrectDetailState: isCorrectDone=true, isResumed=$isResumed, shouldStartPlish=${shouldStartPolish(composition)}, polishResulData=${composition.result?.polishResult}")
                pendingComposition = composition
                if (polishStarted) return
                if (isResumed || !shouldStartPolish(composition)) {
                    polishStarted = true
                    showCorrectDetailState(composition)
                } else {
                    // 延迟到Fragment恢复即可见再开始润色，仅在回到此页面时启动
                    showPendingState()
                }
            }
            is CorrectCompositionDetailViewModel.DetailState.Failed -> { showCorrectDetailErrorState() }
            is CorrectCompositionDetailViewModel.DetailState.Loading -> { showPendingState() }
            else -> {}
        }
    }

    /**
     * A skipped correction, or a polish result that can neither be started nor polled, is passed
     * as stored to handlePolishResponse. Otherwise a missing polish state starts a new polish, and
     * a pollable one is loaded.
     */
    fun showCorrectDetailState(result: CorrectComposition) {

        val correctionSkipped = result.isCorrectionSkipped
        Log.d(
            logTag,
            "showCorrectDetailState: ${result.result?.polishResult}"
        )

        with(viewModel) {
            // Both flags are set on the view model before any load or handle call is made.
            isDeformedCheck = result.isDeformedArticle()
            isCorrectionSkipped = correctionSkipped
            if (correctionSkipped) {
                //跳过润色过程
                Log.d(logTag, "correctionSkipped, skip polish")


                viewLifecycleScope.launch {
                    viewModel.handlePolishResponse(
                        polishData = result.result?.polishResult,
                        correctId = result.id
                    )
                }
            } else {
                if (shouldStartPolish(result)) {
                    Log.d(logTag, "startPolishData:")
                    startPolishData(result.id, true)
                } else if (shouldPollForResult(result)) {
                    Log.d(logTag, "shouldWaitForPlishResult:")
                    loadPolishData(result.id, true)
                } else {
                    Log.d(logTag, "handlePolishResponse:")
                    viewLifecycleScope.launch {
                        viewModel.handlePolishResponse(
                            polishData = result.result?.polishResult,
                            correctId = result.id
                        )
                    }
                }
            }
        }

    }

    /**
     * No result, no polishResult or a null polishState all count as not yet polished. Polling
     * applies only when canPolling() is exactly true, so a missing result never polls.
     */
    private fun shouldStartPolish(composition: CorrectComposition) = composition.result?.polishResult?.polishState() == null
    private fun shouldPollForResult(composition: CorrectComposition) = composition.result?.polishResult?.canPolling() == true

}

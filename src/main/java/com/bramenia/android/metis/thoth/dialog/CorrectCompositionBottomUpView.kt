/*
 * Shows a composition's per-sentence corrections as pages in a bottom sheet, with a numbered
 * indicator row kept in step. bindCorrectData wires everything up and starts flows in the
 * lifecycle scope. One flow copies the sentence list into local state, one redraws the indicators
 * and pages whenever the sentences or the submitting flag change, one moves the pager when
 * positionFlow changes, and one logs an exposure when the position or the hidden state changes.
 * Page swipes and indicator taps only report an index through onPositionUpdate, so the pager and
 * indicator move only when positionFlow emits.
 */
package com.bramenia.android.metis.thoth.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.ViewPager2BottomSheetBehavior
import com.bramenia.android.metis.thoth.api.CorrectComposition
import com.bramenia.android.metis.thoth.api.SentenceCorrect
import com.bramenia.android.metis.thoth.databinding.MetisThothLayoutCorrectCompositionBottomUpBinding
import unnamed.BaseItemAdapter
import unnamed.CorrectSentenceDelegate
import unnamed.FrogLoggerProvider
import unnamed.IndicatorItem
import unnamed.MultiTypePool
import unnamed.SentenceCorrectItemData
import unnamed.SentenceFeedbackType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

class CorrectCompositionBottomUpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBottomUpView(context, attrs, defStyleAttr) {
    override val viewBinding = MetisThothLayoutCorrectCompositionBottomUpBinding.inflate(LayoutInflater.from(context), this, true)
    override val behavior: ViewPager2BottomSheetBehavior = BottomSheetBehavior.from(viewBinding.root) as ViewPager2BottomSheetBehavior

    /**
     * Assigned only inside bindCorrectData after lifecycleScope is found non-null; because it is
     * lateinit, updatePosition or a page callback before that throws.
     */
    private lateinit var onPositionUpdate: (Int) -> Unit
    private var sentenceAction: ((feedback: Boolean, correct: SentenceCorrect) -> Unit)? = null
    /**
     * Null means no data has arrived yet, and rendering is skipped while it stays null.
     */
    private val sentences = MutableStateFlow<List<SentenceCorrect>?>(null)
    private val submitting = MutableStateFlow(false)

    fun bindCorrectData(
        correctDataFlow: StateFlow<CorrectComposition?>,
        positionFlow: StateFlow<Int>,
        function: ((feedback: Boolean, correct: SentenceCorrect) -> Unit)? = null,
        onPositionUpdate: (Int) -> Unit
    ) {
        observeState()
        this.sentenceAction = function
        setupViewPager()
        // With no lifecycle scope this returns at once, so no flow starts and onPositionUpdate
        // stays unassigned.
        with(lifecycleScope ?: return) {
            // distinctUntilChanged compares the lists, so a new composition with an equal sentence
            // list causes no redraw.
            correctDataFlow.map { it?.sentenceCorrects }
                .distinctUntilChanged()
                .onEach { sentences.value = it }
                .launchIn(this)

            // The merged values only act as a trigger; both state flows are read fresh and
            // conflate folds a burst into one render. The position is a snapshot of positionFlow
            // taken at render time.
            listOf(sentences, submitting).merge()
                .conflate()
                .onEach {
                    updateIndicatorsAndList(
                        sentences = sentences.value,
                        submitting = submitting.value,
                        position = positionFlow.value
                    )
                }.launchIn(this)

            // dropWhile skips only the leading NO_POSITION values; once a real index arrives,
            // every later value passes.
            positionFlow.dropWhile { it == RecyclerView.NO_POSITION }
                .onEach {
                    // The guard avoids re-setting the page already shown, and passing false jumps
                    // there without animation.
                    if (viewBinding.viewPager.currentItem != it) {
                        viewBinding.viewPager.setCurrentItem(it, false)
                    }
                    viewBinding.indicator.selectIndicator(it)
                }.launchIn(this)

            this@CorrectCompositionBottomUpView.onPositionUpdate = onPositionUpdate

            // 曝光事件
            listOf(positionFlow, state.map { it == BottomSheetBehavior.STATE_HIDDEN }).merge()
                .distinctUntilChanged()
                .onEach { trackSentenceExpose() }.launchIn(this)
        }
    }

    private fun setupViewPager() {
        viewBinding.apply {
            viewPager.adapter = object : BaseItemAdapter(
                MultiTypePool().register(
                    SentenceCorrectItemData::class.java,
                    CorrectSentenceDelegate()
                )
            ) {
                override fun isItemClickable() = false
                // Every row is a full page of the pager, so there is no load-more footer row.
                override fun isLoadMoreEnabled() = false
                override fun onItemClick(v: View, holder: RecyclerView.ViewHolder, position: Int) = Unit
            }

            viewPager.addOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // This fires for user swipes and also for the jump made by the position collector.
                override fun onPageSelected(position: Int) {
                    onPositionUpdate.invoke(position)
                }
            })

            // Tapping the indicator that is already selected reports nothing.
            indicator.setOnIndicatorClickListener { indicatorItem, indicatorPosition ->
                if (!indicatorItem.isSelected) {
                    this@CorrectCompositionBottomUpView.onPositionUpdate(indicatorPosition)
                }
            }
        }
    }

    private fun trackSentenceExpose() {
        if (!isHidden()) {
            val currentPosition = viewBinding.viewPager.currentItem
            val adapter = viewBinding.viewPager.adapter as BaseItemAdapter
            // A null list or an index past its end, such as position 3 with three sentences, logs
            // nothing.
            val correct = sentences.value?.getOrNull(currentPosition) ?: return
            // sentencetype is 0 for GOOD and 1 for any other type.
            FrogLoggerProvider.createLogger()
                .putParam("sentencetype", if (correct.type == SentenceFeedbackType.GOOD) 0 else 1)
                .withValues("/expose/Essaycorrection/SentenceComment")
        }
    }

    private fun updateIndicatorsAndList(
        sentences: List<SentenceCorrect>?,
        submitting: Boolean,
        position: Int
    ) {
        if (sentences == null) {
            return
        }

        // Labels are 1-based: with three sentences and position 1 they read "1", "2", "3", and the
        // second is selected.
        viewBinding.indicator.setIndicators(sentences.mapIndexed { idx, _ ->
            IndicatorItem((idx + 1).toString(), position == idx)
        })
        getAdapterOrNull()?.apply {
            // Each page carries the submitting flag and the sentence callback, and
            // notifyDataSetChanged redraws every page.
            setItems(sentences.map { SentenceCorrectItemData(it, submitting, sentenceAction) })
            notifyDataSetChanged()
        }
    }

    /**
     * Reports the index, then reveals the sheet at toFullScreenState only if it is hidden; any
     * other state is left as it is.
     */
    fun updatePosition(newPosition: Int, toFullScreenState: Int = BottomSheetBehavior.STATE_HALF_EXPANDED) {
        onPositionUpdate.invoke(newPosition)
        if (state.value == BottomSheetBehavior.STATE_HIDDEN) {
            state.value = toFullScreenState
        }
    }

    private fun getAdapterOrNull() = viewBinding.viewPager.adapter as? BaseItemAdapter

    fun setSubmitting(submitting: Boolean) {
        // The merged flow in bindCorrectData picks this up and re-renders every page with the new
        // flag.
        this.submitting.value = submitting
    }
}

/*
 * Renders a composition's correction suggestions into a suggestion area, and adds new ones as the
 * correction data updates. updateComposition compares incoming data with the last stored
 * composition and calls updateSuggestions. updateSuggestions diffs the new suggestion list against
 * those already queued and sends show, update, complete or reset actions to an unlimited channel.
 * One coroutine started by bindView consumes those actions in turn, so the typing delays in
 * appendSuggestionView finish before the next action is drawn. bindView must run before
 * updateComposition, because both the rendering and showDefaultState use the binding.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import com.bramenia.android.metis.thoth.activity.CorrectCompositionChatActivity
import com.bramenia.android.metis.thoth.api.CorrectComposition
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCorrectCompositionDetailSuggestionPartBinding
import com.bramenia.android.metis.thoth.view.CorrectCompositionSuggestionView
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CorrectCompositionDetailSuggestionPart : RevisedArrangeTracker() {

    private lateinit var viewBind: MetisThothViewCorrectCompositionDetailSuggestionPartBinding
    private var correctComposition: CorrectComposition? = null
    /**
     * Number of suggestions queued for display so far; it is also the index in the new list where
     * appending resumes, and hasNoSuggestions reads it.
     */
    private var loadedCount: Int = 0
    /**
     * Copies of the queued suggestions, kept in the same order as the views in the suggestion
     * area, so later updates can detect changed content by index.
     */
    private var suggestions: MutableList<CommentSuggestion> = mutableListOf()
    /**
     * UNLIMITED capacity means send never suspends, and actions queued before the bindView
     * consumer starts wait in the channel.
     */
    private val actionChannel: Channel<Action> = Channel(Channel.UNLIMITED)

    /**
     * Render steps passed from data handling to the view consumer: ShowSuggestion appends,
     * UpdateSuggestion rewrites an existing view's text by index, Complete shows the ask-more row
     * and Reset clears the area.
     */
    private sealed class Action {
        class ShowSuggestion(val suggestion: CommentSuggestion, val isStreamlined: Boolean, val nextLoading: Boolean) : Action()
        class UpdateSuggestion(val index: Int, val suggestion: CommentSuggestion) : Action()
        object Complete : Action()
        object Reset : Action()
    }

    private fun onAskMoreClick(view: View) {
        FrogLoggerProvider.createLogger().withValues("/click/Essaycorrection/OtherQuestion")
        // Relies on updateComposition having stored a composition first.
        val openData = correctComposition!!
        CorrectCompositionChatActivity.start(activity, openData.id)
    }

    /**
     * 所有内容区域均隐藏
     */
    fun hideAllViews() {
        // Only the direct children are hidden; the root itself stays visible.
        viewBind.root.children.forEach { it.isVisible = false }
        viewBind.slideShineView.cancelAnimation()
    }

    /**
     * 显示骨架加载动画，隐藏建议与追问区域
     */
    fun showLoading() {
        viewBind.root.isVisible = true
        viewBind.suggestionArea.isVisible = false
        viewBind.askMoreLayout.isVisible = false
        viewBind.slideShineView.startLoadingAnim()
    }

    /**
     * This part has no audio player of its own; the page's suggestion audio container plays the
     * comment audio.
     */
    fun handlesAudio(): Boolean = false

    private fun updateSuggestions(composition: CorrectComposition, isStreamlined: Boolean) {
        // Without a result there is nothing to build, so nothing is queued.
        val correctData = composition.result ?: return
        val newSuggestList = CompositionSuggestions.toSuggestions(composition)
        // First pass rewrites views already shown: each loaded index whose content changed gets an
        // UpdateSuggestion and the stored copy is replaced; indices missing from the new list are
        // left unchanged.
        for (index in suggestions.indices) {
            val old = suggestions[index]
            val new = newSuggestList.getOrNull(index)
            if (new != null && !old.content.contentEquals(new.content)) {
                scope.launch {
                    actionChannel.send(Action.UpdateSuggestion(index, new))
                }
                suggestions[index] = new
            }
        }

        var data = newSuggestList.getOrNull(loadedCount)
        while (data != null) {
            // above is the total number of suggestions expected: the real list size once DONE,
            // otherwise the number of dimension scores for the composition's type.
            val above = when {
                composition.status == CorrectionStatus.DONE -> newSuggestList.size
                composition.isFragmentComposition() -> correctData.fragmentDemandScores.size
                composition.isUnitComposition() -> correctData.unitDemandScores.size
                else -> correctData.customDimensionScores.size
            }
            // Example: an in-progress fragment composition with 3 fragment scores and loadedCount
            // 1 gives 2 < 3, so a placeholder follows this item; once DONE with 2 items, index 1
            // gives 2 < 2, false, and the ask-more row shows instead.
            val nextLoading = loadedCount + 1 < above
            // data is reassigned by the loop, so the coroutine captures this val and sends this
            // item, not a later one.
            val current = data
            scope.launch {
                actionChannel.send(
                    Action.ShowSuggestion(
                        current,
                        isStreamlined = isStreamlined,
                        nextLoading = nextLoading
                    )
                )
            }
            suggestions.add(data)
            loadedCount++
            data = newSuggestList.getOrNull(loadedCount)
        }

        // Complete lets the consumer remove a lingering placeholder and show the ask-more row even
        // when this call added no new item.
        if (composition.status == CorrectionStatus.DONE) {
            scope.launch {
                actionChannel.send(Action.Complete)
            }
        }
    }

    private val loadingTag = "loadingSuggestionTag"

    private fun CharSequence.appendChatSuffix(): CharSequence {
        // Two spaces are appended and the image span covers only the last one, so the chat icon
        // sits one space after the text and moves along as the text grows.
        val ssb = SpannableStringBuilder(this)
            .append("  ")
        ssb.setSpan(
            ImageSpan(activity, R.drawable.metis_thoth_icon_chat_suffix, DynamicDrawableSpan.ALIGN_BASELINE),
            ssb.length - 1,
            ssb.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        return ssb
    }

    private fun updateAskMoreLayout() {
        // Only a trailing view tagged loadingTag counts as the placeholder; any other last view
        // stays.
        val loadingView = viewBind.suggestionArea.children.lastOrNull() as? CorrectCompositionSuggestionView
        if (loadingView?.tag == loadingTag) {
            loadingView?.let { view -> viewBind.suggestionArea.removeView(view) }
        }
        if (!viewBind.askMoreLayout.isVisible) {
            // The top margin is set only when the row first becomes visible: 0 when the area has
            // no views, otherwise 12dp.
            viewBind.askMoreLayout.layoutParams =
                (viewBind.askMoreLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = if (viewBind.suggestionArea.childCount == 0) 0 else 12.dp(activity)
                }
            viewBind.askMoreLayout.isVisible = true
        }
    }

    fun bindView(viewBind: MetisThothViewCorrectCompositionDetailSuggestionPartBinding) {
        this.viewBind = viewBind
        // 消费 channel 中的展示动作
        scope.launch {
            // Actions are handled one at a time; while appendSuggestionView is suspended in its
            // delays, every later action waits, so views keep their queue order.
            for (action in actionChannel) {
                when (action) {
                    is Action.ShowSuggestion -> appendSuggestionView(
                        data = action.suggestion,
                        isStreamlined = action.isStreamlined,
                        nextLoading = action.nextLoading,
                    )

                    is Action.UpdateSuggestion -> {
                        updateSuggestionText(action.index, action.suggestion)
                    }

                    is Action.Complete -> {
                        updateAskMoreLayout()
                    }

                    is Action.Reset -> {
                        // Empties the views to match the cleared loadedCount and suggestions.
                        viewBind.suggestionArea.removeAllViews()
                        viewBind.askMoreLayout.isVisible = false
                    }
                }
            }
        }
    }

    /**
     * 刷新批改数据，根据评语及状态的变化更新建议
     */
    fun updateComposition(correctData: CorrectComposition) {
        // The block passed to onCorrectDataChanged clears all progress and queues Reset, so the
        // next render starts over as a first render.
        onCorrectDataChanged(correctData) {
            correctComposition = null
            loadedCount = 0
            suggestions.clear()
            scope.launch {
                actionChannel.send(Action.Reset)
            }
        }

        if (correctData.status != CorrectionStatus.DONE && correctData.comments().isNullOrEmpty()) {
            return // 未完成且暂无评语时不渲染
        }

        if (correctComposition == null) {
            // 首次渲染
            showDefaultState()
            updateSuggestions(
                composition = correctData,
                isStreamlined = false,
            )
        } else {
            // Only a change in the comment count streams new items in with the typing effect; a
            // status change or edited comments with the same count render without animation.
            if (correctData.comments()?.size != correctComposition!!.comments()?.size) {
                updateSuggestions(
                    composition = correctData,
                    isStreamlined = true,
                )
            } else if (correctData.status != correctComposition?.status) {
                updateSuggestions(
                    composition = correctData,
                    isStreamlined = false,
                )
            } else if (correctData.comments() != correctComposition!!.comments()) {
                updateSuggestions(
                    composition = correctData,
                    isStreamlined = false,
                )
            }
        }

        // Stored even when no update was queued, so the next call compares against the latest
        // data.
        correctComposition = correctData
    }

    private fun updateSuggestionText(i: Int, suggestion: CommentSuggestion) {
        // Index i matches child i because views are added in suggestion order and the placeholder
        // only ever sits last; a missing child is skipped.
        val view = viewBind.suggestionArea.getChildAt(i) as? CorrectCompositionSuggestionView ?: return
        view.setSuggestionText(suggestion.content, suggestion.isHtmlContent)
    }

    // 展示一条建议及其快捷问题，流式展示时逐步追加文字和问题
    private suspend fun appendSuggestionView(data: CommentSuggestion, isStreamlined: Boolean, nextLoading: Boolean) {
        val loadingView = viewBind.suggestionArea.children.lastOrNull() as? CorrectCompositionSuggestionView
        // A trailing placeholder is reused for this suggestion; otherwise a new view is added.
        val suggestionView = if (loadingView?.tag != loadingTag) null else loadingView
        val view = if (suggestionView == null) {
            val view = CorrectCompositionSuggestionView(activity)
            viewBind.suggestionArea.addView(
                view,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // childCount is read before addView, so 0 means this is the first view and
                    // gets no top margin.
                    topMargin = if (viewBind.suggestionArea.childCount == 0) 0 else 12.dp(activity)
                }
            )
            view
        } else {
            suggestionView
        }
        // Clearing the tag stops this view from being taken as the placeholder again.
        view.tag = null
        val suggest = data.content.ifEmpty { "老师暂未进行评价" }
        val defaultQuestion = "我还有其他问题"
        val questions = if (data.appendDefaultQuestion) {
            data.questions + defaultQuestion
        } else {
            data.questions
        }
        // HTML content and non-streamed updates are set in one step.
        if (!isStreamlined || data.isHtmlContent) {
            view.setSuggestionText(suggest, data.isHtmlContent)
        } else {
            // Reveals the text two characters at a time, 50 ms apart, with the chat icon trailing.
            // For a 5-character text i runs 1, 3, 5: the prefixes of length 1 and 3 get the icon,
            // and at 5 the full text is set without it. The fallback text keeps suggest non-empty.
            for (i in 1..(suggest.length + 1) step 2) {
                if (i < suggest.length) {
                    view.setSuggestionText(suggest.subSequence(0, i).appendChatSuffix())
                } else {
                    view.setSuggestionText(suggest.subSequence(0, suggest.length))
                }
                delay(50)
            }
        }
        if (!isStreamlined) {
            // A tap logs the question type (1 for the default question) and opens the chat with
            // the composition id, the suggestion's refer or an empty string, and the question,
            // which is sent empty for the default one.
            view.setSuggestionQuestion(questions) { view, question ->
                FrogLoggerProvider.createLogger()
                    .putParam("questiontype", if (question == defaultQuestion) 1 else 0 )
                    .withValues("/click/Essaycorrection/QuickQuestion")
                CorrectCompositionChatActivity.start(
                    view.context,
                    correctComposition!!.id,
                    data.refer ?: "",
                    if (question == defaultQuestion) "" else question
                )
            }
        } else {
            // Streamed questions are added one by one, 100 ms apart.
            questions.forEach { question ->
                view.addSuggestionView(question) { view, question ->
                    FrogLoggerProvider.createLogger()
                        .putParam("questiontype", if (question == defaultQuestion) 1 else 0 )
                        .withValues("/click/Essaycorrection/QuickQuestion")
                    CorrectCompositionChatActivity.start(
                        view.context,
                        correctComposition!!.id,
                        data.refer ?: "",
                        if (question == defaultQuestion) "" else question
                    )
                }
                delay(100)
            }
        }

        if (nextLoading) {
            //更多建议还在加载中，则展示loading
            viewBind.suggestionArea.addView(
                CorrectCompositionSuggestionView(activity).apply {
                    // The placeholder shows only the chat icon; it always gets a 12dp margin,
                    // because at least the suggestion just added comes before it.
                    setSuggestionText("".appendChatSuffix())
                    tag = loadingTag
                },
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = 12.dp(activity)
                }
            )
        } else {
            // With no more loading expected, the ask-more row is shown below the last suggestion.
            updateAskMoreLayout()
        }
    }

    private fun showDefaultState() {
        viewBind.waterMarkView.isVisible = true
        viewBind.suggestionArea.isVisible = true
        viewBind.askMoreLayout.isVisible = false

        // The shine animation keeps running while its view is hidden; hideAllViews stops it.
        viewBind.slideShineView.startLoadingAnim()
        viewBind.slideShineView.isVisible = false
        // The click listener is set again on every first render.
        viewBind.askMoreLayout.setOnClickListener(::onAskMoreClick)
    }

    /**
     * Counts queued suggestions, so it can turn false before their views are drawn.
     */
    fun hasNoSuggestions(): Boolean = loadedCount == 0
}

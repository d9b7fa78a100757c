/*
 * Shows the improvement or guidance section of a corrected composition: a shimmer placeholder,
 * then the comment text and optional audio. bindViewBind must run first, since the other methods
 * read the lateinit binding. bindCorrectData picks the title and passes READY comments to
 * updateContent and updateAudio, which compare them with the cached improvement. In an editable
 * view, the first text shown is typed out in a coroutine on scope.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import androidx.core.text.toSpanned
import androidx.core.view.isVisible
import com.bramenia.android.metis.thoth.api.CorrectComposition
import com.bramenia.android.metis.thoth.api.ImprovementOrGuidanceComment
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCorrectCompositionDetailHighlightImprovementPartBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CompositionImprovementView : RevisedArrangeTracker() {

    private var editable: Boolean = false
    /**
     * Last comment applied. The updates compare against it, and null means nothing is shown yet.
     */
    private var improvement: ImprovementOrGuidanceComment? = null
    private var contentJob: Job? = null
    private lateinit var viewBind: MetisThothViewCorrectCompositionDetailHighlightImprovementPartBinding

    /**
     * 显示骨架加载动画，隐藏内容区域
     */
    fun showShineHideContent() {
        viewBind.root.isVisible = true
        // If the shimmer is already running, returning here avoids restarting the animation.
        if (viewBind.slideShineView.isVisible) return
        viewBind.contentContainer.isVisible = false
        ShineAnimator.startShine(viewBind.slideShineView)
    }

    /**
     * 显示内容区域，结束骨架加载动画
     */
    fun showContentHideShine() {
        if (!viewBind.slideShineView.isVisible) return
        viewBind.contentContainer.isVisible = true
        viewBind.slideShineView.isVisible = false
        ShineAnimator.stopShine(viewBind.slideShineView)
    }

    fun bindViewBind(viewBind: MetisThothViewCorrectCompositionDetailHighlightImprovementPartBinding, editable: Boolean) {
        this.viewBind = viewBind
        this.editable = editable
    }

    fun bindCorrectData(correctData: CorrectComposition) {
        viewBind.tvTitle.text = context.resources.getString(
            when {
                correctData.isRevisedArrange() -> R.string.metis_thoth_title_writing_guidance
                FeatureConfigHelper.isWritingImprovementEnabled() -> R.string.metis_thoth_title_writing_improvement
                else -> R.string.metis_thoth_title_improvement
            }
        )

        // Drops the cached comment and any typing job, so the next comment is treated as new and
        // shown without typing.
        onCorrectDataChanged(correctData) {
            improvement = null
            cancelContentJob()
        }

        // 不应该展示改善内容时，直接结束加载并隐藏整个区域
        if (!correctData.shouldHasImprovement) {
            showContentHideShine()
            viewBind.root.isVisible = false
            return
        }

        // Null, unchanged or not-yet-READY comments return early, which leaves any running shimmer
        // in place.
        val improvement = correctData.improvement ?: return
        if (improvement == this.improvement) {
            return
        }
        if (improvement.status != GenerationStatus.READY) {
            return
        }

        // 有改善内容的时候展示内容
        showContentHideShine()
        val hasContent = improvement.displayContent(false) != null
        // With no display text the whole section is hidden and nothing is cached, so a later bind
        // checks again.
        viewBind.root.isVisible = hasContent
        if (hasContent) {
            updateContent(improvement)
            updateAudio(improvement)
            // Assigned last because both updates compare against the previous comment.
            this.improvement = improvement
        }
    }

    fun updateContent(comment: ImprovementOrGuidanceComment) {
        if (!comment.contentChanged(improvement)) return
        val displayContent = comment.displayContent(false) ?: return
        val content = displayContent.toSpanned()
        // Typing happens only for the first comment in an editable view that is not already
        // edited. An earlier job is cancelled so a stale one stops writing.
        if (editable && improvement == null && comment.editorStatus != EditorStatus.EDITED) {
            contentJob?.cancel()
            contentJob = scope.launch {
                typeContent(content)
            }
        } else {
            viewBind.tvContent.text = content
        }
    }

    fun updateAudio(comment: ImprovementOrGuidanceComment) {
        // Equal URLs, including both null, skip the update and leave the container's visibility
        // unchanged.
        if (comment.audioUrl == improvement?.audioUrl) return
        if (AppContainer.isAudioDisabled().not() && !comment.audioUrl.isNullOrEmpty()) {
            viewBind.audioContainer.isVisible = true
            viewBind.audioContainer.setup(comment.audioUrl)
        } else {
            viewBind.audioContainer.isVisible = false
        }
    }

    fun cancelContentJob() {
        contentJob?.cancel()
        contentJob = null
        editable = false
    }

    // 逐步显示内容，每次多显示两个字符，未显示完时末尾带图标
    suspend fun typeContent(content: CharSequence) {
        val length = content.length
        (1..length + 1 step 2).forEach {
            val showContent = if (it < length) {
                content.subSequence(0, it).appendSuffixIcon()
            } else {
                content.subSequence(0, length)
            }
            viewBind.tvContent.text = showContent
            delay(50)
        }
    }

    fun CharSequence.appendSuffixIcon(): CharSequence {
        // Two spaces are appended and the image replaces only the last one, leaving one space
        // between the text and the icon.
        return SpannableStringBuilder(this).append("  ").also {
            it.setSpan(
                ImageSpan(context, R.drawable.metis_thoth_icon_chat_suffix, DynamicDrawableSpan.ALIGN_BASELINE),
                it.length - 1, it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }
}

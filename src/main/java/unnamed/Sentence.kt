/*
 * Models one chat message as an ordered list of typed elements, together with its role, request
 * id, optional audio url and extra parameters, and turns those elements into display content. Type
 * checks such as isAllText decide which rendering path a caller can use. getText requires every
 * element to be text and returns one styled spannable. getComplexContent groups elements by type
 * and emits them in a fixed order: text, then images, then audio, then buttons. Both paths build
 * their text through addTextElement, and the copy helpers return new instances instead of changing
 * this one.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView
import com.bramenia.android.metis.thoth.api.ChatRole
import kotlin.Unit

/**
 * 聊天内容
 */
data class Sentence(val audioUrl: String?,
                    val paramMap: Map<String, String>,
                    val elements: List<SentenceElement>,
                    val referContent: String?,
                    val role: ChatRole,
                    val serialNumber: Int,
                    val showScore: Boolean,
                    val requestId: String,
                    val materialAndKeypointInfo: MaterialsAndKeypointsInfo?,
                    val flowChatStatus: OutputState = OutputState.OutputEnd) : CheckableItem() {

    val isUser
        get() = role == ChatRole.USER

    /**
     * True only when the message holds exactly one element, of the submit type; an empty list or
     * any extra element gives false.
     */
    fun isCompositionSubmitContent(): Boolean {
        return elements.size == 1 && elements[0].type == CompositionElementType.COMPOSITION_HOMEWORK_SUBMIT
    }

    fun isCompositionSubmittedContent(): Boolean {
        return elements.size == 1 && elements[0].type == CompositionElementType.COMPOSITION_HOMEWORK_SUBMITTED
    }

    /**
     * An empty element list counts as all text, because all returns true when there is nothing to
     * check.
     */
    fun isAllText() = elements.all { it.type == CompositionElementType.TEXT }

    fun isAllSimpleType() = elements.all {
        it.type in arrayOf(CompositionElementType.TEXT, CompositionElementType.IMAGE, CompositionElementType.BUTTON)
    }

    fun isOneImage() = elements.size == 1 && elements[0].type == CompositionElementType.IMAGE

    /**
     * Returns a new Sentence with only the request id replaced; this instance keeps its old id.
     */
    fun copyRequestId(requestId: String): Sentence {
        return copy(requestId = requestId)
    }

    /**
     * Audio is shown only for AI replies with a URL, and only while the app has audio on.
     */
    fun shouldShowAudio()
            = audioUrl != null && !AppContainer.isAudioDisabled() && role == ChatRole.AI
    fun hasButton() = elements.any { it.type == CompositionElementType.BUTTON }
    fun hasText() = elements.any { it.type == CompositionElementType.TEXT }

    /**
     * Only submit-type elements are swapped for their own increased-count copies; every other
     * element stays as the same instance, and the order is unchanged.
     */
    fun copyWithIncreasedSubmittedCount() = copy(elements = elements.map {
        if (it.type == CompositionElementType.COMPOSITION_HOMEWORK_SUBMIT) {
            it.copyWithIncreasedSubmittedCount()
        } else {
            it
        }
    })

    /**
     * A missing key gives false, and so does any value other than "true" in any letter case, as
     * String.toBoolean does.
     */
    fun submitHomeworkMark() = paramMap["submitHomeworkMark"]?.toBoolean() ?: false

    sealed class Content {
        data class AudioContent(val audioUrl: String) : Content()
        data class ButtonContent(val buttons: List<Pair2<String, EssayActionType>>) : Content()
        data class ImageContent(val imageUrl: String) : Content()
        data class TextContent(val text: CharSequence) : Content()
    }

    /**
     * check throws IllegalStateException when any element is not text, so callers must test
     * isAllText first.
     */
    fun getText(onTextClick: (SentenceElement) -> Unit): CharSequence {
        check(isAllText()) {
            "not all text"
        }
        val spannable = SpannableStringBuilder()
        elements.forEach {
            addTextElement(it, spannable, onTextClick)
        }
        return spannable
    }

    fun getComplexContent(onTextClick: (SentenceElement) -> Unit): List<Content> {
        val result = ArrayList<Content>()
        // groupBy keeps each type's elements in their original order. For example, text, image,
        // text yields one TextContent holding both text pieces in sequence, followed by one
        // ImageContent.
        val map = elements.groupBy { it.type }
        when {
            map.containsKey(CompositionElementType.TEXT) -> {
                val spannable = SpannableStringBuilder()
                map[CompositionElementType.TEXT]!!.forEach {
                    addTextElement(it, spannable, onTextClick)
                }
                result.add(Content.TextContent(spannable))
            }
        }

        when {
            map.containsKey(CompositionElementType.IMAGE) -> {
                map[CompositionElementType.IMAGE]!!.forEach {
                    // An image element with null content still produces an entry, with an empty
                    // url.
                    result.add(Content.ImageContent(it.content ?: ""))
                }
            }
        }

        // Audio is placed after the images and before the buttons.
        if (shouldShowAudio()) {
            result.add(Content.AudioContent(audioUrl ?: ""))
        }

        when {
            // If no button has an action, an empty ButtonContent is still added.
            map.containsKey(CompositionElementType.BUTTON) -> {
                // A button without an action does nothing, so it is not shown.
                result.add(Content.ButtonContent(map[CompositionElementType.BUTTON]!!.mapNotNull { element ->
                    element.action?.let { Pair2(element.content ?: "", it) }
                }))
            }
        }
        return result
    }

    private fun addTextElement(gb: SentenceElement, spannable: SpannableStringBuilder,
                               onTextClick: (SentenceElement) -> Unit) {
        // Normal and weak styles append the text and then color it. The click style attaches a
        // span whose bindLines callback passes this element to onTextClick. Any other style
        // throws.
        when(gb.style) {
            ElementStyle.TEXT_NORMAL -> {
                spannable.append(gb.content ?: "")
                spannable.highlight(gb.content ?: "", 0xFF161D29.toInt())
            }
            ElementStyle.TEXT_WEAK -> {
                spannable.append(gb.content ?: "")
                spannable.highlight(gb.content ?: "", 0xFF92959C.toInt())
            }
            ElementStyle.TEXT_CLICK -> {
                val span = ClickableUrlSpan(object : TextLinesBinder {
                    override fun bindLines(textView: TextView, lines: List<String>?) {
                        onTextClick(gb)
                    }
                }, "", false, 0xFF1F78FF.toInt())
                spannable.append(gb.content ?: "", span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            else -> error("illegal style")
        }
    }
}

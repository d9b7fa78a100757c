/*
 * Loads a composition chat summary by id and turns it into a flat list of display items for a list
 * screen. initialize stores the context and starts the request; the result goes into summaryFlow.
 * A collector started in init maps each non-null summary into itemsFlow: summary sections first,
 * then a materials block, then a keypoints block, each block led by an icon header. itemsFlow
 * starts as a loading placeholder and ends as either content, an empty-state item or a load-fail
 * item. sectionItems and BoldSpan build the styled section text, with headers bolded by span
 * ranges.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramenia.android.metis.thoth.api.CompositionChatApi
import com.bramenia.android.metis.thoth.api.LibraryMaterial
import com.bramenia.android.metis.thoth.api.WritingTypeNew
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CompositionViewModel : ViewModel() {

    /**
     * Set only in initialize, so reading it before that call throws.
     */
    lateinit var appContext: Context

    val summaryFlow: MutableStateFlow<CompositionSummaryBundle?> = MutableStateFlow(null)

    /**
     * Holds the loading placeholder until the first non-null summary arrives or the request fails.
     */
    val itemsFlow: MutableStateFlow<List<CheckableItem>> = MutableStateFlow(
        listOf(LoadingStateData())
    )

    init {
        // The initial null value is skipped, so the loading item stays until real data comes.
        summaryFlow.onEach { data ->
            if (data == null) return@onEach
            val items = listOf(
                *data.summary?.sectionItems().orEmpty().toTypedArray(),
                *buildMaterialItems(data.materials).toTypedArray(),
                *buildKeypointItems(data.keypoints).toTypedArray()
            ).filterNotNull()
            // If no part produced an item, a single empty-state item replaces the loading one.
            itemsFlow.value = items.ifEmpty { listOf(EmptyStateData(desc = "暂无内容")) }
        }.launchIn(viewModelScope)
    }

    fun initialize(context: Application, singleChatId: Long) {
        this.appContext = context
        viewModelScope.launch(createExceptionHandler()) {
            // If this yields null, the collector skips it and the list stays in its loading state.
            summaryFlow.value = CompositionChatApi.getCompositionChatSummary(singleChatId)
        }
    }

    /**
     * The handler's arguments are ignored; when it is invoked, it emits a single load-fail item
     * from a new coroutine in viewModelScope.
     */
    private fun createExceptionHandler() = NetworkExceptionHandler(false) { _, _, _ ->
        viewModelScope.launch {
            itemsFlow.emit(listOf(LoadFailStateData(desc = "网络异常请重试")))
        }
    }

    private fun buildMaterialItems(materials: List<LibraryMaterial>?): List<CheckableItem> {
        if (materials.isNullOrEmpty()) return listOf()
        val materialData = materials.map {
            SummaryMaterialData(it.id, it.formatTitle(), it.contentLabels, it.author, it.formatContent())
        }
        // A header item is placed before the entries, so two materials give three items.
        return listOf(
            IconTitleItem(
                R.drawable.metis_thoth_svg_composition_icon_summary_keypoint_section,
                "拓展素材"
            )
        ) + materialData
    }

    private fun buildKeypointItems(keypoints: List<com.bramenia.android.metis.thoth.api.Keypoint>?): List<CheckableItem> {
        if (keypoints.isNullOrEmpty()) return listOf()
        val keypointData = keypoints.map {
            // Each keypoint becomes one text block: a bold name line, then the definition plus a
            // newline, then the example; missing parts are skipped. For name "X", definition "D"
            // and no example, the text is "X\nD\n", with the first two characters bold.
            val spanText = SpannableStringBuilder().apply {
                "${it.name}\n".also { title ->
                    append(title).setSpan(
                        BoldSpan(), length - title.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                it.definition?.also { definition ->
                    append(definition).append("\n")
                }
                it.example?.also { example ->
                    append(example)
                }
            }
            SummaryContentData(spanText)
        }
        return listOf(
            IconTitleItem(
                R.drawable.metis_thoth_svg_composition_icon_summary_keypoint_section,
                "知识点"
            )
        ) + keypointData
    }
}

/**
 * The summary's sections in display order; a stage not reached yet gives no section. Shared by the
 * chat summary screen and the review list's summary item.
 */
internal fun CompositionSummary.sectionItems(): List<SectionItem> = listOfNotNull(
        question?.hint?.takeIf { it.isNotBlank() }?.let {
            // Appears only when the hint is present and not blank.
            SectionItem(R.drawable.metis_thoth_svg_composition_icon_summary_hint_section,
                "提示语",
                it)
        },
        brainstorm?.let { brainstorm ->
            val content = SpannableStringBuilder().also {
                // Each entry ends in a newline, and removeSuffix drops the last one. An empty map
                // still gives the section, with empty content.
                it.appendEntries(brainstorm.other)
            }.removeSuffix("\n")

            SectionItem(
                R.drawable.metis_thoth_svg_composition_icon_summary_brainstorm_section,
                "头脑风暴",
                content
            )
        },
        selectMaterial?.let { selectMaterial ->
            val content = SpannableStringBuilder().also {
                it.appendEntries(selectMaterial.other)
            }.removeSuffix("\n")

            SectionItem(
                R.drawable.metis_thoth_svg_composition_icon_summary_brainstorm_section,
                "作文选材",
                content
            )
        },
        outline?.let {
            val content = SpannableStringBuilder().apply {
                it.meaning?.takeIf(String::isNotEmpty)?.let {
                    // The offset 5 matches the header just appended, four characters plus its
                    // newline, so only the header is bold. The other fixed offsets below follow
                    // the same count, such as 3 for a two-character header.
                    append("题目含义\n").setSpan(
                        BoldSpan(), length - 5, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    append(it).append("\n")
                }
                it.articleType?.takeIf(String::isNotEmpty)?.let {
                    append("文章类型\n").setSpan(
                        BoldSpan(), length - 5, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    append(it).append("\n")
                }
                it.centralIdea?.takeIf(String::isNotEmpty)?.let {
                    append("中心\n").setSpan(
                        BoldSpan(), length - 3, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    append(it).append("\n")
                }
                it.content?.takeIf(String::isNotEmpty)?.let {
                    append("内容\n").setSpan(
                        BoldSpan(), length - 3, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The last field gets no newline; removeSuffix still trims the trailing
                    // newline when this field is absent.
                    append(it)
                }
            }.removeSuffix("\n")

            SectionItem(
                R.drawable.metis_thoth_svg_composition_icon_summary_outline_section,
                "作文提纲",
                content
            )
        },
        defineTopic?.let {
            val content = SpannableStringBuilder().apply {
                // The offset 8 is the seven header characters plus the newline. A null content
                // leaves only the header.
                append("议论文中心论点\n").setSpan(
                    BoldSpan(), length - 8, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                append(it.content ?: "")
            }
            SectionItem(
                R.drawable.metis_thoth_svg_composition_icon_summary_brainstorm_section,
                "审题定论点",
                content
            )
        },
        logicMatrix?.let {
            val content = SpannableStringBuilder().apply {
                it.logicRelation?.let {
                    append("分论点的关系\n").setSpan(
                        BoldSpan(), length - 7, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    append(it.label).append("\n")
                }
                // Arguments are numbered from 1, and the span length is taken from the title
                // itself, so index 10 and above still bolds the whole header line.
                it.arguments.forEachIndexed { index, argument ->
                    "分论点${index + 1}\n".also { title ->
                        append(title).setSpan(
                            BoldSpan(),
                            length - title.length,
                            length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        append(argument.argument ?: "").append("\n")
                    }
                    append("论据\n").setSpan(
                        BoldSpan(), length - 3, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    append(argument.evidence ?: "").append("\n")
                }
            }.removeSuffix("\n")

            SectionItem(
                R.drawable.metis_thoth_svg_composition_icon_summary_outline_section,
                "理逻辑举证",
                content
            )
        },
        article?.let {
            // The title depends on the receiver's genreType matching one of the two argumentative
            // codes.
            val title = when (genreType) {
                in listOf(
                    WritingTypeNew.ARGUMENTATIVE.code,
                    WritingTypeNew.SENIOR_ARGUMENTATIVE.code
                ) -> {
                    "析论据行文"
                }

                else -> "作文行文"
            }
            SectionItem(
                R.drawable.metis_thoth_svg_composition_icon_summary_article_section,
                title,
                it.content ?: "")
        }
)

/**
 * A blank key skips its bold header, but its value is still written. For {"A": "x", " ": "y"}, the
 * text is "A\nx\ny\n", with only "A\n" bold.
 */
private fun SpannableStringBuilder.appendEntries(entries: Map<String, String>) {
    entries.forEach { (key, value) ->
        if (key.isNotBlank()) append("$key\n").setSpan(
            BoldSpan(), length - "$key\n".length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        append(value).append("\n")
    }
}

/**
 * Bolds text by setting the paint's fake-bold flag, keeping the current typeface.
 */
private class BoldSpan : CharacterStyle() {

    override fun updateDrawState(tp: TextPaint) {
        tp.isFakeBoldText = true
    }
}

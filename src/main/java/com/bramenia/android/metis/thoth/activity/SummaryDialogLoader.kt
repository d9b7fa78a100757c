/*
 * Builds and shows a summary dialog for a clicked sentence element. load picks a section builder
 * from the element's action and fetches data through CompositionChatApi with the current chat id.
 * Each builder turns the response into a title, a list of label/text rows and a background
 * resource. A builder returns a triple of nulls when its part of the summary is absent. load shows
 * the dialog only when all three values are non-null, so unmatched actions and missing data show
 * nothing.
 */
package com.bramenia.android.metis.thoth.activity

import com.bramenia.android.metis.thoth.api.CompositionChatApi
import com.bramenia.android.metis.thoth.api.Keypoint
import com.bramenia.android.metis.thoth.dialog.CompositionChatSummaryDialog
import unnamed.CompositionSummaryBundle
import unnamed.EssayActionType
import unnamed.LogicMatrixArgument
import unnamed.VoiceIconResources as R
import unnamed.SentenceElement

/**
 * 加载总结对话框
 */
internal class SummaryDialogLoader constructor(
    private val textClick: SentenceElement,
    private val activity: CompositionChatActivity,
) {

    /**
     * A getter, so each API call reads the view model's chat id at the moment of the call rather
     * than one captured at construction.
     */
    private val chatId get() = activity.chatViewModel.chatId.value

    suspend fun load() {

        // Every branch yields the same Triple shape, destructured here into title, rows and
        // background; actions with no branch fall through to the null triple.
        val (title, itemList, icon) = when (this.textClick.action) {
            // 展示头脑风暴总结
            EssayActionType.SUMMARY_BRAINSTORM, EssayActionType.ELEMENTARY_SUMMARY_BRAINSTORM -> brainstormSection(
                CompositionChatApi.getCompositionChatSummary(chatId)
            )

            // 知识点
            EssayActionType.KEYPOINT -> keypointSection(CompositionChatApi.getKeyPoint(chatId, paramName()))

            // 提纲总结
            EssayActionType.SUMMARY_OUTLINE -> outlineSection(CompositionChatApi.getCompositionChatSummary(chatId))

            // 行文总结
            EssayActionType.SUMMARY_ARTICLE, EssayActionType.ELEMENTARY_SUMMARY_ARTICLE -> articleSection(
                CompositionChatApi.getCompositionChatSummary(chatId), "行文总结"
            )

            // 审题定论点
            EssayActionType.ARGUMENTATIVE_SUMMARY_DEFINE_TOPIC -> defineTopicSection(CompositionChatApi.getCompositionChatSummary(chatId))

            // 理逻辑举证总结
            EssayActionType.ARGUMENTATIVE_SUMMARY_LOGIC_MATRIX -> logicMatrixSection(CompositionChatApi.getCompositionChatSummary(chatId))

            // 析论据行文总结
            EssayActionType.ARGUMENTATIVE_SUMMARY_ARTICLE -> articleSection(
                CompositionChatApi.getCompositionChatSummary(chatId), "析论据行文总结"
            )

            // 选材总结
            EssayActionType.ELEMENTARY_SUMMARY_SELECT_MATERIAL -> selectMaterialSection(
                CompositionChatApi.getCompositionChatSummary(chatId)
            )

            else -> Triple(null, null, null)
        }

        // 展示总结
        if (title != null && itemList != null && icon != null) {
            // Row values are converted with toString, so any styled CharSequence is flattened to
            // plain text before the dialog gets it.
            CompositionChatSummaryDialog.show(
                activity.supportFragmentManager, title, itemList.map { it.first to it.second.toString() }, icon
            )
        }
    }

    /**
     * 构造选材总结
     */
    private fun selectMaterialSection(bundle: CompositionSummaryBundle): Triple<String?, List<Pair<String, CharSequence>>?, Int?> {
        val summary = bundle.summary
        // Each entry of other becomes one key/value row in iteration order; this section reuses
        // the brainstorm background.
        return summary?.selectMaterial?.let {
            Triple(
                "作文选材总结",
                it.other.map { it.key to it.value },
                R.metis_thoth_composition_chat_summary_dialog_brainstorm_bg
            )
        } ?: Triple(null, null, null)
    }

    /**
     * Builds the brainstorm summary, one row per entry of other; a null summary or brainstorm
     * gives the null triple, which suppresses the dialog.
     */
    private fun brainstormSection(bundle: CompositionSummaryBundle): Triple<String?, List<Pair<String, CharSequence>>?, Int?> {
        val summary = bundle.summary
        return summary?.brainstorm?.let {
            Triple(
                "头脑风暴总结",
                it.other.map { it.key to it.value },
                R.metis_thoth_composition_chat_summary_dialog_brainstorm_bg
            )
        } ?: Triple(null, null, null)
    }

    /**
     * 构造行文总结
     */
    private fun articleSection(
        bundle: CompositionSummaryBundle, title: String
    ): Triple<String?, List<Pair<String, CharSequence>>?, Int?> {
        val summary = bundle.summary
        return summary?.article?.let {
            // The whole article becomes a single row with an empty label; null content shows as an
            // empty string instead of hiding the dialog.
            Triple(
                title,
                listOf("" to (it.content ?: "")),
                R.metis_thoth_composition_chat_summary_dialog_article_bg
            )
        } ?: Triple(null, null, null)
    }

    /**
     * 构造理逻辑举证总结
     */
    private fun logicMatrixSection(bundle: CompositionSummaryBundle): Triple<String?, List<Pair<String, CharSequence>>?, Int?> {
        val summary = bundle.summary
        return summary?.logicMatrix?.let { mat ->
            val itemMap: MutableList<Pair<String, CharSequence>> = mutableListOf()
            // 逻辑关系
            mat.logicRelation?.let { itemMap.add("分论点的关系" to it.label) }

            // Worked example: two arguments plus a relation give seven rows: the relation row,
            // then 分论点1, the marker row and 论据, then the same three rows for 分论点2.
            for ((i: Int, argument: LogicMatrixArgument) in mat.arguments.withIndex()) {
                itemMap.add("分论点${i + 1}" to (argument.argument ?: ""))
                // A marker row with an empty label, passed to the dialog as this literal text.
                itemMap.add("" to "remove_empty_line")
                itemMap.add("论据" to (argument.evidence ?: ""))
            }

            // With no relation and no arguments the list is empty but not null, so the dialog
            // still opens with only its title.
            Triple("理逻辑举证总结", itemMap, R.metis_thoth_composition_chat_summary_dialog_outline_bg)
        } ?: Triple(null, null, null)
    }

    /**
     * 构造审题定论点
     */
    private fun defineTopicSection(bundle: CompositionSummaryBundle): Triple<String?, List<Pair<String, CharSequence>>?, Int?> {
        val summary = bundle.summary
        // Produces exactly one row with a fixed label; null content becomes an empty string.
        return summary?.defineTopic?.let {
            Triple(
                "审题定论点总结",
                listOf("议论文中心论点" to (it.content ?: "")),
                R.metis_thoth_composition_chat_summary_dialog_brainstorm_bg
            )
        } ?: Triple(null, null, null)
    }

    /**
     * 构造提纲总结
     */
    private fun outlineSection(bundle: CompositionSummaryBundle): Triple<String?, List<Pair<String, CharSequence>>?, Int?> {
        val summary = bundle.summary
        // Null or empty outline fields are skipped, so rows keep this fixed order but may be
        // fewer; if all four are empty, the dialog opens with no rows.
        return summary?.outline?.let { ol ->
            val itemMap = mutableListOf<Pair<String, CharSequence>>()
            // 题目含义
            ol.meaning?.takeIf { it.isNotEmpty() }?.let { itemMap.add("题目含义" to it) }
            // 文章类型
            ol.articleType?.takeIf { it.isNotEmpty() }?.let { itemMap.add("文章类型" to it) }
            // 中心
            ol.centralIdea?.takeIf { it.isNotEmpty() }?.let { itemMap.add("中心" to it) }
            // 内容
            ol.content?.takeIf { it.isNotEmpty() }?.let { itemMap.add("内容" to it) }

            Triple(
                "作文提纲总结",
                itemMap,
                R.metis_thoth_composition_chat_summary_dialog_outline_bg

            )
        } ?: Triple(null, null, null)
    }

    /**
     * 构造知识点内容
     */
    private fun keypointSection(keypoint: Keypoint): Triple<String?, List<Pair<String, CharSequence>>?, Int?> {
        // Items and icon are never null here, so only a null keypoint name keeps the dialog from
        // showing; blank or whitespace-only definitions and examples are left out.
        val itemMap: MutableList<Pair<String, CharSequence>> = mutableListOf()
        // 解释
        keypoint.definition?.takeIf { !it.isBlank() }?.let {
            itemMap.add("解释" to keypoint.definition)
        }

        // 素材推荐
        keypoint.example?.takeIf { !it.isBlank() }?.let {
            itemMap.add("素材推荐" to keypoint.example)
        }

        val icon = R.metis_thoth_composition_chat_summary_dialog_keypoint_bg
        return Triple(keypoint.name, itemMap, icon)
    }

    private fun paramName(): String {
        // Lookup order: the name entry of paramMap, then the element's content, then an empty
        // string; for example, no name entry and content "比喻" gives "比喻".
        return this.textClick.paramMap["name"] ?: (this.textClick.content ?: "")
    }
}

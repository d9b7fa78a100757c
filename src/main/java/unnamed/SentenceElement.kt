/*
 * Holds one composition element whose homework details live as strings in paramMap; each getter
 * reads and parses its key on every access, and absent keys give null, false or empty defaults.
 * copyWithIncreasedSubmittedCount returns an updated copy, and getHomeworkTitleForDisplay joins
 * title, demands, genre and revision requirements into one text.
 */
package unnamed

import com.bramenia.android.metis.thoth.api.Genres
import com.bramenia.android.metis.thoth.api.UnitComposition
import com.bramenia.android.metis.thoth.api.WritingTypeNew

data class SentenceElement(
    val action: EssayActionType?,
    val content: String? = "",
    val ocrText: String?,
    val paramMap: Map<String, String>,
    val style: ElementStyle?,
    val type: CompositionElementType?
) : CheckableItem() {

    private val homeworkId: String?
        get() = paramMap["homeworkId"]

    val compositionSubmittedCount: String?
        get() = paramMap["submittedCount"]

    val compositionTeacherName: String?
        get() = paramMap["teacherName"]

    val compositionSubmittedStatus: StudentHomeworkStatus?
        get() = paramMap["studentHomeworkStatus"]?.let{ value -> StudentHomeworkStatus.values().find { it.code == value.toInt() } }

    val compositionCorrectId: String?
        get() = paramMap["correctId"]

    val compositionTitle: String?
        get() = paramMap["homeworkTitle"]

    fun copyWithIncreasedSubmittedCount(): SentenceElement {
        // A missing count counts as 0, so the first call stores "1" and a stored "3" becomes "4";
        // the added pair replaces the old key in a new map.
        val submittedCount = (compositionSubmittedCount?.toInt() ?: 0) + 1
        return copy(paramMap = paramMap + ("submittedCount" to "$submittedCount"))
    }


    fun getHomeworkTitleForDisplay(
            unitComposition: UnitComposition?,
            isFragmentComposition: Boolean
    ): String? {
        val texts = mutableListOf<String>()
        val title = compositionTitle
        if (!title.isNullOrEmpty()) {
            texts.add(title)
        }
        // Custom demands are added only when non-empty and numbered from 1, so two demands give
        // lines "1.<content>" and "2.<content>".
        unitComposition?.let { composition ->
            // 同步要求
            composition.customDemands.takeIf { it.isNotEmpty() }?.let { customDemands ->
                val demandText = customDemands.mapIndexed { index, demand ->
                    "${index + 1}.${demand.content}"
                }.joinToString(separator = "\n")
                texts.add("同步要求：\n$demandText")
            }
        }

        // 文体要求
        val genres = genres
        val hasRequirement = if (isFragmentComposition) {
            // 碎片化文体不显示“文体要求”
            false
        } else {
            // 含叙事或小学单元写作文体时不显示“文体要求”
            val blockWriteTypes =
                    listOf(WritingTypeNew.ELEMENTARY_NARRATIVE, WritingTypeNew.ELEMENTARY_UNIT_COMPOSITION)
            val hasBlocked =
                    genres.find { blockWriteTypes.contains(it.type) } != null
            !hasBlocked
        }
        if (hasRequirement && genres.isNotEmpty()) {
            texts.add("文体要求：" + genres.joinToString("、") { it.name ?: "" })
        }

        // 修改稿要求
        val revisedCount = revisedVersion?.let { it.toIntOrNull() } ?: 0
        // A missing or non-numeric arrangeVersion counts as 0; only versions of 2 or more add
        // revision text, so "2" does and "1" does not.
        if (revisedCount > 1) {
            val revisedRequirement = revisedRequirement
            val revisedRequirementText =
                    if (!revisedRequirement.isNullOrBlank()) {
                        "\n修改稿要求:${revisedRequirement}"
                    } else {
                        "\n请认真修改并提交作文"
                    }
            texts.add(revisedRequirementText)
        }

        return texts.joinToString(separator = "\n")
    }

    private val revisedRequirement: String?
        get() = paramMap["revisedRequirement"]

    val revisedVersion: String?
        get() = paramMap["arrangeVersion"]

    /**
     * The possibly null JSON string is passed to JsonUtils.fromJsonList, with an empty list when
     * that returns null.
     */
    val genres: List<Genres>
        get() = paramMap["genres"].let { genresStr -> JsonUtils.fromJsonList(genresStr, Genres::class.java) } ?: emptyList()

    /**
     * Only a stored "true", in any letter case, gives true; any other value or no value gives
     * false.
     */
    val isCompositionOpenCorrect: Boolean
        get() = paramMap["openCorrect"]?.toBoolean() ?: false

    val isCompositionOpenChat: Boolean
        get() = paramMap["openChat"]?.toBoolean() ?: false

    fun submitted(): Boolean = paramMap["submitted"]?.toBoolean() ?: false
}

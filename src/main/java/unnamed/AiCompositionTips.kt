/*
 * Carries one composition-guidance text, which toString prints under the AICompositionTips label.
 */
package unnamed

/**
 * 作文指导信息
 * @param content 作文指导
 */
data class AiCompositionTips(
    val content: String
) : BaseData2() {
    override fun toString(): String {
        return "AICompositionTips(content=$content)"
    }
}

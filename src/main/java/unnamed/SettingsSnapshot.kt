/*
 * Bundles one set of report display options into a data class extending CheckableItem; only color
 * is required and every other property has a default.
 */
package unnamed

/**
 * The four nullable Boolean flags default to null rather than false, so callers can tell an unset
 * option from an explicit false.
 */
data class SettingsSnapshot(
    val color: String,
    val content: String? = null,
    val setting: String? = null,
    val showAppQRCode: Boolean = false,
    val homeworkId: String? = null,
    val includePolish: Boolean = true,
    val includeWritingImprovement: Boolean? = null,
    val includeDeepDiagnosis: Boolean? = null,
    val showRatingStar: Boolean? = null,
) : CheckableItem() {
    /**
     * Prints all nine constructor properties in declaration order.
     */
    override fun toString(): String {
        return "StudentCorrectionReportVO(color=$color, content=$content, setting=$setting, showAppQRCode=$showAppQRCode, homeworkId=$homeworkId, includePolish=$includePolish, includeWritingImprovement=$includeWritingImprovement, includeDeepDiagnosis=$includeDeepDiagnosis, showRatingStar=$showRatingStar)"
    }
}

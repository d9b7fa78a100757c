/*
 * Lists seven edit features, and their declaration order sets each ordinal.
 */
package unnamed

enum class EditFeature {
    SETTING,
    CONTENT,
    COLOR,
    QRCODE,
    WRITING_GUIDANCE,
    POLISH,
    WRITING_IMPROVEMENT
}

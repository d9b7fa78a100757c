/*
 * Options of the report download dialog, each paired with its group and label. The value saved and
 * sent is the constant's own name, so renaming a constant changes both stored data and what the
 * API receives.
 */
package unnamed

/**
 * The options of the correction report download dialog: each belongs to one [feature] group, shows
 * [title] and is saved and sent to the report API as [value].
 */
enum class SettingKey(val feature: EditFeature, val title: String) {
    COLOR1(EditFeature.COLOR, "彩色"),
    COLOR2(EditFeature.COLOR, "黑白"),
    /**
     * The only option of the SETTING group.
     */
    SETTING1(EditFeature.SETTING, "默认"),
    CONTENT1(EditFeature.CONTENT, "显示"),
    CONTENT2(EditFeature.CONTENT, "不显示"),
    QRCODE1(EditFeature.QRCODE, "显示"),
    QRCODE2(EditFeature.QRCODE, "不显示"),
    POlISH1(EditFeature.POLISH, "显示"),
    POlISH2(EditFeature.POLISH, "不显示"),
    WRITING_GUIDANCE_1(EditFeature.WRITING_GUIDANCE, "显示"),
    WRITING_GUIDANCE_3(EditFeature.WRITING_GUIDANCE, "不显示"),
    WRITING_IMPROVEMENT_1(EditFeature.WRITING_IMPROVEMENT, "通用"),
    WRITING_IMPROVEMENT_2(EditFeature.WRITING_IMPROVEMENT, "个性化");

    /**
     * Example: POlISH1.value is "POlISH1", mixed case as spelled.
     */
    val value: String get() = name
}

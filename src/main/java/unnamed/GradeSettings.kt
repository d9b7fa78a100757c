/*
 * Every value lives in one MMKV store under fixed keys; a null string removes its key rather than
 * storing anything, so the getter then returns null again. The user context round-trips as JSON.
 */
package unnamed

import com.tencent.mmkv.MMKV

/**
 * The essay part's saved settings: the PDF report options last chosen, the homeworks whose
 * material tip was shown, and the last loaded user context (shown before the next fetch ends).
 */
object GradeSettings {

    /**
     * lazy opens the store on first use, so MMKV must already be initialized by then.
     */
    private val store by lazy { MMKV.mmkvWithID("thothSettingsKvStore") }

    /**
     * The key names are the stored format; renaming one leaves values saved under the old name
     * unread.
     */
    private const val KEY_COLOR = "report_color"
    private const val KEY_SETTING = "report_setting"
    private const val KEY_CONTENT = "report_content"
    private const val KEY_QRCODE = "report_qrcode"
    private const val KEY_WRITING_GUIDANCE = "report_writing_guidance"
    private const val KEY_POLISH = "report_polish"
    private const val KEY_WRITING_IMPROVEMENT_COMMON = "report_writing_improvement_common"
    private const val KEY_MATERIAL_TIP_SHOWN = "material_tip_shown_homework_ids"
    private const val KEY_USER_CONTEXT = "user_context"

    fun getSavedColor(): String? = store.getString(KEY_COLOR, null)
    fun getSavedSetting(): String? = store.getString(KEY_SETTING, null)
    fun getSavedContent(): String? = store.getString(KEY_CONTENT, null)
    fun getSavedQrcode(): String? = store.getString(KEY_QRCODE, null)
    fun getSavedWritingGuidance(): String? = store.getString(KEY_WRITING_GUIDANCE, null)
    fun getSavedPolish(): String? = store.getString(KEY_POLISH, null)

    fun saveColor(value: String?) = save(KEY_COLOR, value)
    fun saveSetting(value: String?) = save(KEY_SETTING, value)
    fun saveContent(value: String?) = save(KEY_CONTENT, value)
    fun savePolish(value: String?) = save(KEY_POLISH, value)

    /** The common writing improvement is the default until the user picks the other one. */
    fun isWritingImprovementUseCommon(): Boolean = store.getBoolean(KEY_WRITING_IMPROVEMENT_COMMON, true)

    fun saveWritingImprovementUseCommon(useCommon: Boolean) {
        store.edit().putBoolean(KEY_WRITING_IMPROVEMENT_COMMON, useCommon).apply()
    }

    /**
     * False for a null id or when no tip was ever marked.
     */
    fun isMaterialTipShown(homeworkId: String?): Boolean =
        homeworkId != null && store.getStringSet(KEY_MATERIAL_TIP_SHOWN, null)?.contains(homeworkId) == true

    /**
     * A null id changes nothing.
     */
    fun markMaterialTipShown(homeworkId: String?) {
        homeworkId ?: return
        // Builds a new set: with {a} stored, marking b stores {a, b}, and marking a again stores
        // the same set.
        val shown = store.getStringSet(KEY_MATERIAL_TIP_SHOWN, null).orEmpty() + homeworkId
        store.edit().putStringSet(KEY_MATERIAL_TIP_SHOWN, shown.toMutableSet()).apply()
    }

    /**
     * Reads back the JSON written by applyProfile.
     */
    fun initialProfile(): UserContextVO? =
        JsonUtils.fromJson(store.getString(KEY_USER_CONTEXT, null), UserContextVO::class.java)

    fun applyProfile(profile: UserContextVO?) = save(KEY_USER_CONTEXT, profile?.let { JsonUtils.toJson(it) })

    private fun save(key: String, value: String?) {
        // remove and putString go through one editor, committed once by apply.
        store.edit().apply { if (value == null) remove(key) else putString(key, value) }.apply()
    }
}

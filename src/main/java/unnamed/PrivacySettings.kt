package unnamed

import com.tencent.mmkv.MMKV

/**
 * The user's answers to the start gates: the privacy agreement and the age confirmation. Kept
 * across launches, so each gate is asked until it is answered once.
 */
object PrivacySettings {
    private const val KEY_PRIVACY_AGREED = "KEY_PRIVACY_AGREED"
    private const val KEY_AGE_CONFIRMED = "KEY_AGE_CONFIRMED"

    private val store: MMKV get() = MMKV.mmkvWithID("privacySettings")

    @JvmStatic
    fun isPrivacyAgreed(): Boolean = store.getBoolean(KEY_PRIVACY_AGREED, false)

    @JvmStatic
    fun setPrivacyAgreed(agreed: Boolean) {
        store.putBoolean(KEY_PRIVACY_AGREED, agreed)
    }

    @JvmStatic
    fun isAgeConfirmed(): Boolean = store.getBoolean(KEY_AGE_CONFIRMED, false)

    @JvmStatic
    fun setAgeConfirmed(confirmed: Boolean) {
        store.putBoolean(KEY_AGE_CONFIRMED, confirmed)
    }
}

/*
 * Implementations answer isYouthAndPrivacyAccepted. The flags live in the companion so they can be
 * set without an instance, and @Volatile makes a write on one thread visible to reads on others.
 */
package unnamed

/**
 * Agreement state other modules query through ServiceRegistry. The companion keeps the
 * "agreement changed, not yet opened" flags; opening an agreement page clears its flag.
 */
interface AgreementState {
    /** Whether the youth-protection and privacy agreements are accepted. */
    fun isYouthAndPrivacyAccepted(): Boolean

    companion object {
        @Volatile var userAgreementChanged = false
        @Volatile var userPrivacyChanged = false
        @Volatile var childPrivacyChanged = false

        /**
         * Java callers use these static setters; Kotlin code can set the vars directly.
         */
        @JvmStatic fun setUserAgreementFlag(flag: Boolean) { userAgreementChanged = flag }
        @JvmStatic fun setUserPrivacyFlag(flag: Boolean) { userPrivacyChanged = flag }
        @JvmStatic fun setChildPrivacyFlag(flag: Boolean) { childPrivacyChanged = flag }
    }
}

/*
 * Supplies the SDK version and the latest user id, in that order, as url parameters.
 */
package unnamed

/**
 * What the Carp SDK tells its servers about itself: the SDK version and the signed-in user, kept
 * current from the user session it observes.
 */
class SdkInfo(observable: Observable<UserSession.State>, private val sdkVersion: String) : UrlParams {
    /**
     * Stays -1 until the observable delivers a state. It is volatile so that toParams sees the
     * observer's latest write.
     */
    @Volatile
    private var userId: Int = -1

    init {
        observable.observe { userId = it.userId() }
    }

    override fun toParams(): Map<String, String> = linkedMapOf(
        "sdkVersion" to sdkVersion,
        "userId" to userId.toString(),
    )
}

/*
 * Blocks all user data when built with isAdmin true, logging each blocked item's text through a
 * rate-limited logger; with false it blocks nothing.
 */
package unnamed

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData

class AdminUserDataFilter(private val isAdmin: Boolean) : UserDataFilter {

    companion object {
        private val logger = RateLimitedLogger.forTag("blockSendingUserData")
    }

    override fun shouldBlock(userData: IUserData): Boolean {
        return if (isAdmin) {
            logger.d("blockDueToAdmin", "content", userData.toString())
            true
        } else {
            false
        }
    }
}

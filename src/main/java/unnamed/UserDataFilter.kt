package unnamed

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData

/**
 * Predicate deciding whether a user data entry is blocked (not sent).
 */
interface UserDataFilter {
    fun shouldBlock(userData: IUserData): Boolean
}

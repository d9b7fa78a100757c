package unnamed

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData

/**
 * Predicate deciding whether a user data entry is kept.
 */
interface UserDataFilter {
    fun accept(userData: IUserData): Boolean
}

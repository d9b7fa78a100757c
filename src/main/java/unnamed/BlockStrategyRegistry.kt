package unnamed

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import java.util.ArrayList

class BlockStrategyRegistry {

    @JvmField
    val strategies = ArrayList<UserDataFilter>()

    fun addStrategy(blockStrategy: UserDataFilter) {
        strategies.add(blockStrategy)
    }

    /**
     * Stops at the first matching strategy; with no strategies, nothing is blocked.
     */
    fun isBlocked(userData: IUserData): Boolean {
        for (strategy in strategies) {
            if (strategy.matches(userData)) {
                return true
            }
        }
        return false
    }

}

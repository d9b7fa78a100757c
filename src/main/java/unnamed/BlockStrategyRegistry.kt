/*
 * Combines several UserDataFilter strategies into one filter that blocks when any strategy blocks.
 */
package unnamed

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import java.util.ArrayList

class BlockStrategyRegistry : UserDataFilter {

    @JvmField
    val strategies = ArrayList<UserDataFilter>()

    fun addStrategy(blockStrategy: UserDataFilter) {
        strategies.add(blockStrategy)
    }

    /**
     * Checks the strategies in the order they were added and stops at the first one that blocks.
     * An empty registry never blocks.
     */
    override fun shouldBlock(userData: IUserData): Boolean {
        for (strategy in strategies) {
            if (strategy.shouldBlock(userData)) {
                return true
            }
        }
        return false
    }

}

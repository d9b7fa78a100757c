/*
 * Picks the first AllBanState out of a list of user data, returning null when the list holds none.
 */
package unnamed

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.AllBanState

object AllBanStateFinder {

    fun findFirstAllBanState(list: List<IUserData>): AllBanState? {
        return list
            .filterIsInstance<AllBanState>()
            .firstOrNull()
    }
}

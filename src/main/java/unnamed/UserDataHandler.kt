/*
 * A single callback that receives one room user-data item, which may be null.
 */
package unnamed

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData

/** A room module that takes the room's user data (the cornerstone presenter passes each item on). */
interface UserDataHandler {
    fun onUserData(data: IUserData?)
}

/*
 * Declares listener callbacks for state changes, resets and user updates. All of them except
 * onReset receive a UserDataSender.
 */
package unnamed

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData

interface UserEventCallback {
    fun onStateChanged(sender: UserDataSender)
    fun onReset()
    fun onUserUpdated(me: IUserData, sender: UserDataSender)
}

/*
 * Contract for delivering IUserData either right away or at a later time.
 */
package unnamed

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData

interface UserDataSender {
    fun sendUserData(userData: IUserData)

    fun sendUserDataLater(userData: IUserData)
}

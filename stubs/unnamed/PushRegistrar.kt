/*
 * Stand-in for the push SDK's registrar (PushRegistrar.instance.startRegister), which is not
 * served. It would start the device's registration with the push server; no push server is
 * reachable from this host, so startRegister starts nothing and no token comes from it.
 */
package unnamed

import android.content.Context

class PushRegistrar private constructor() {
    fun startRegister(context: Context) {}

    companion object {
        @JvmStatic
        val instance = PushRegistrar()
    }
}

/*
 * Logger that forwards each call, arguments unchanged, to the object reached through
 * MonitorManager.c.c().f().
 */
package unnamed

import com.kwai.koom.base.Logger
import com.kwai.koom.base.MonitorManager

internal object KoomLogger : Logger {
    override fun a(key: String, value: String?, flag: Boolean) {
        MonitorManager.c.c().f().a(key, value, flag)
    }

    override fun b(message: String, type: Int) {
        MonitorManager.c.c().f().b(message, type)
    }
}

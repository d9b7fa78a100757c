/*
 * Static logging helpers that forward info and error messages through a call chain on
 * MonitorManager and return its Int result; the WithSync variants also pass the tag and message to
 * Logger with KoomLogger when syncToLogger is true.
 */
package unnamed

import com.kwai.koom.base.Logger
import com.kwai.koom.base.MonitorManager

object MonitorLog {

    @JvmStatic
    fun info(tag: String, msg: String): Int {
        return MonitorManager.c.c().e().i(tag, msg)
    }

    @JvmStatic
    fun infoWithSync(tag: String, msg: String, syncToLogger: Boolean): Int{
        if (syncToLogger) {
            Logger.a.b(KoomLogger,tag,msg)
        }
        return info(tag, msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String): Int {
        return MonitorManager.c.c().e().e(tag, msg)
    }

    @JvmStatic
    fun errorWithSync(tag: String, msg: String, syncToLogger: Boolean): Int{
        if (syncToLogger) {
            Logger.a.b(KoomLogger,tag,msg)
        }
        return error(tag, msg)
    }


}

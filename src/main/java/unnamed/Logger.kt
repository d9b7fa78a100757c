package unnamed

import android.util.Log
import kotlin.jvm.JvmField

interface Logger {
    /**
     * 输出log
     *
     * @param priority log等级
     * @param tag 标签
     * @param msg 内容
     * @param e exception
     */
    fun log(priority: Int, tag: String, msg: String, e: Throwable? = null)

    companion object {
        @JvmField
        val LogcatLogger: Logger = object : Logger {
            override fun log(priority: Int, tag: String, msg: String, e: Throwable?) {
                // The stack trace is printed as a separate entry with the same priority and tag.
                Log.println(priority, tag, msg)
                e?.let {
                    Log.println(priority, tag, Log.getStackTraceString(e))
                }
            }
        }
    }

}

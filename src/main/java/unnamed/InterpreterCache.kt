/*
 * Keeps TensorFlow Lite interpreters by key and closes each one on the main thread after a delay,
 * unless it is taken back first. The close is a delayed Handler message tagged with the
 * interpreter. put replaces and closes an earlier entry, take removes the entry and cancels its
 * message, and all map access is synchronized on this object.
 */
package unnamed

import org.tensorflow.lite.Interpreter
import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * 按 key 缓存 Interpreter，到时后在主线程自动关闭。
 */
internal object InterpreterCache {
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    private val interpreters: HashMap<String, Interpreter> = HashMap()

    private fun closeInterpreter(key: String) {
        synchronized(this) {
            // Runs from the delayed message on the main thread. A key already taken gives null,
            // and then nothing is closed.
            interpreters.remove(key)?.close()
        }
    }

    fun putInterpreter(key: String, closeAfterMillis: Long, interpreter: Interpreter) {
        synchronized(this) {
            val pre = interpreters.put(key, interpreter)
            pre?.also {
                // The replaced interpreter's message must be cancelled: it closes by key and would
                // otherwise close the new interpreter early.
                cancelClose(it)
                it?.close()
            }
            scheduleClose(key, interpreter, closeAfterMillis)
        }
    }

    fun takeInterpreter(key: String): Interpreter? {
        synchronized(this) {
            interpreters.keys.toString()
            val ret = interpreters.remove(key)
            ret?.also {
                // Cancelling the pending close hands ownership to the caller, so the returned
                // interpreter is not closed underneath them.
                cancelClose(it)
            }
            return ret
        }
    }

    // !!!调用者在synchronized代码中。
    private fun scheduleClose(key: String, interpreter: Interpreter, delay: Long) {
        // 延迟在主线程关闭，消息以 interpreter 作为标记，便于取消
        mainHandler.run {
            sendMessageDelayed(
                Message.obtain(this) { closeInterpreter(key) }.apply {
                    obj = interpreter
                },
                delay
            )
        }
    }

    private fun cancelClose(interpreter: Interpreter?) {
        // 取消已有定时关闭任务
        mainHandler.run {
            // Messages are matched by their obj token, so only this interpreter's close is
            // removed. A null token would remove every pending message on the handler.
            removeCallbacksAndMessages(interpreter)
        }
    }
}

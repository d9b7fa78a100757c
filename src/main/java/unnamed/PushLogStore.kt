/*
 * Saves one ClientInfo as JSON in an application-scoped SharedPreferences file and reads it back.
 * Reads and writes share one Gson instance that is created lazily. Reading returns null when
 * parsing throws.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

object PushLogStore {

    /**
     * Gson is only built the first time gson is read.
     */
    @JvmField
    val gsonLazy = lazy {
        Gson()
    }

    val gson: Gson get() = gsonLazy.value

    private const val KEY_PUSH_LOG_INFO = "key.push.log.info"

    fun getPushLogInfo(context: Context): ClientInfo? {
        val logInfoJson = getPushPreferences(context)
            .getString(KEY_PUSH_LOG_INFO, "")
        // Any exception thrown by parsing becomes null, so a corrupt stored value never reaches
        // the caller.
        return try {
            gson.fromJson(logInfoJson, ClientInfo::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * commit() writes synchronously, so this call blocks until the value is stored.
     */
    fun savePushLogInfo(context: Context, logInfo: ClientInfo) {
        getPushPreferences(context)
            .edit()
            .putString(KEY_PUSH_LOG_INFO, gson.toJson(logInfo))
            .commit()
    }

    /**
     * Uses the application context, so every caller reaches the same preferences file.
     */
    fun getPushPreferences(context: Context): SharedPreferences {
        return context.applicationContext
            .getSharedPreferences("solar.push.reference", Context.MODE_PRIVATE)
    }
}

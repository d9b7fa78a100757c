/*
 * Holds the settings and pluggable callbacks that a performance-monitoring setup reads: storage
 * directories, shared preferences, logging, native library loading, an executor and a looper
 * handler. Builder collects a few values, and build() fills each unset callback with a default
 * based on the Application. setApplication and setVersionNameInvoker must be called before
 * build(), because build() reads both lateinit properties and throws if they are unset.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import com.kwai.koom.base.Log
import com.kwai.koom.base.Logger
import java.io.File
import java.util.concurrent.ExecutorService
import kotlin.Unit

class KoomConfig(
    val application: Application,
    val rootFileInvoker: (String) -> File,
    val sharedPreferencesInvoker: (String) -> SharedPreferences,
    val sharedPreferencesKeysInvoker: (SharedPreferences) -> Set<String>,
    val debugMode: Boolean,
    val sdkVersionMatch: Boolean,
    val versionNameInvoker: () -> String,
    val logger: Logger,
    val log: Log,
    val loadSoInvoker: (String) -> Unit,
    val executorServiceInvoker: (() -> ExecutorService)?,
    val loopHandlerInvoker: () -> Handler
) {
    class Builder {
        private lateinit var mApplication: Application
        private var debugMode = true
        private var sdkVersionMatch = false
        private lateinit var mVersionNameInvoker: () -> String
        private var rootFileInvoker: ((String) -> File)? = null
        private var sharedPreferencesInvoker: ((String) -> SharedPreferences)? = null
        private var sharedPreferencesKeysInvoker: ((SharedPreferences) -> Set<String>)? = null
        private var logger: Logger? = null
        private var log: Log? = null
        private var loadSoInvoker: ((String) -> Unit)? = null
        private var executorServiceInvoker: (() -> ExecutorService)? = null
        private var loopHandlerInvoker: (() -> Handler)? = null

        fun build(): KoomConfig {
            // The default root is performance/<name> under the external files directory. It falls
            // back to the internal filesDir when that lookup returns null or throws, and it
            // creates the directory on each call, so "heap" gives .../performance/heap.
            val actualRootFileInvoker = rootFileInvoker ?: {
                val externalFilesDir = runCatching { mApplication.getExternalFilesDir("") }.getOrNull()
                File(externalFilesDir ?: mApplication.filesDir, "performance/$it")
                    .apply {
                    mkdirs()
                }
            }
            // Every name maps to the same "performance" preferences file; the name argument is
            // ignored.
            val actualSharedPreferencesInvoker = sharedPreferencesInvoker ?: {
                mApplication.getSharedPreferences("performance", Context.MODE_PRIVATE)
            }
            // By default this returns every key currently stored in the given preferences.
            val actualSharedPreferencesKeysInvoker = sharedPreferencesKeysInvoker ?: { sp ->
                sp.all.keys
            }
            // The fallbacks override nothing, so every call uses the interfaces' default bodies.
            val actualLogger = logger ?: object : Logger {}
            val actualLog = log ?: object : Log {}
            // loadLibrary takes the bare library name, so "koom" loads libkoom.so.
            val actualLoadSoInvoker = loadSoInvoker ?: { System.loadLibrary(it) }
            // Unlike the other callbacks, executorServiceInvoker is passed on unchanged and may be
            // null.
            return KoomConfig(
                mApplication,
                actualRootFileInvoker,
                actualSharedPreferencesInvoker,
                actualSharedPreferencesKeysInvoker,
                debugMode,
                sdkVersionMatch,
                mVersionNameInvoker,
                actualLogger,
                actualLog,
                actualLoadSoInvoker,
                executorServiceInvoker,
                loopHandlerInvoker ?: { LoopThread.handler }
            )
        }

        fun setApplication(application: Application): Builder {
            this.mApplication = application
            return this
        }

        /**
         * 设置获取 versionName 的方式
         */
        fun setVersionNameInvoker(versionNameInvoker: () -> String): Builder {
            this.mVersionNameInvoker = versionNameInvoker
            return this
        }

        fun setSdkVersionMatch(sdkVersionMatch:Boolean):Builder{
            this.sdkVersionMatch = sdkVersionMatch
            return this
        }
    }
}

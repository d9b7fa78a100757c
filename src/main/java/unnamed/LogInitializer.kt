/*
 * Creates the log storage directory, sets up AppContextHolder with DefaultLogConfig and a logger
 * rooted at that directory, and forwards start, stop and flush to AppContextHolder.
 */
package unnamed

import android.app.Application
import java.io.File

object LogInitializer {

    /**
     * 初始化
     */
    fun init(app: Application, storageDir: File) {
        if (!storageDir.exists()) storageDir.mkdirs()

        AppContextHolder.setup(app, DefaultLogConfig)
        AppContextHolder.initLogger(storageDir.absolutePath, LiveDownloadCallback())
    }

    fun start() {
        AppContextHolder.start()
    }

    fun stop() {
        AppContextHolder.stop()
    }

    fun flush() {
        AppContextHolder.flush()
    }
}

/*
 * Singleton that maps a room id to file paths under filesDir/REPLAY_DIR and reads those files
 * back. Path getters create the parent folders but never the file itself, and hasFreeSpace checks
 * the storage under the root.
 */
package unnamed

import java.io.File

/**
 * Where a replay's offline data lives: under the app's files, one folder per live room holding
 * the meta (the replay info JSON), the data version and the chunks (by path prefix, chunk type
 * and index). Path getters create the folders a file goes in.
 */
class FileStorage private constructor() {

    private val rootDir: File
        get() = File(AppContextHolder.getApplication().filesDir, REPLAY_DIR)

    private fun roomDir(roomId: Int): File = File(rootDir, roomId.toString())

    private fun pathIn(dir: File, name: String): String {
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return File(dir, name).absolutePath
    }

    fun getChunkPath(roomId: Int, pathPrefix: String?, type: ChunkType, index: Int): String {
        var dir = roomDir(roomId)
        // A null or empty prefix adds no folder level.
        if (!pathPrefix.isNullOrEmpty()) {
            dir = File(dir, pathPrefix)
        }
        // E.g. room 12, prefix "v2", a type whose value is "a" and index 3 give <root>/12/v2/a/3.
        return pathIn(File(dir, type.value), index.toString())
    }

    fun getMetaPath(roomId: Int): String = pathIn(roomDir(roomId), "meta")

    fun getDataVersionPath(roomId: Int): String = pathIn(roomDir(roomId), "dataVersion")

    fun hasFreeSpace(bytes: Long): Boolean {
        val dir = rootDir
        // getUsableSpace returns 0 for a missing path, so the root is made first.
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.usableSpace >= bytes
    }

    /** The file's bytes, or null when it is missing or can't be read. */
    fun readBytes(path: String): ByteArray? {
        val file = File(path)
        if (!file.isFile) {
            return null
        }
        return try {
            file.readBytes()
        } catch (e: java.io.IOException) {
            null
        }
    }

    companion object {
        private const val REPLAY_DIR = "conanlive/replay"
        /**
         * lazy is synchronized by default, so all threads share one instance.
         */
        private val sharedInstance by lazy { FileStorage() }

        @JvmStatic
        fun getInstance(): FileStorage = sharedInstance
    }
}

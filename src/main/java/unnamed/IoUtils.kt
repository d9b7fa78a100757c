package unnamed

import android.os.Process
import java.io.File
import java.nio.ByteBuffer

fun readLogcat(tag: String, pid: Int = Process.myPid()): List<String>? {
    try {
        // The filter "$tag:I *:S" keeps Info and above for the tag and silences everything else.
        // -d dumps the log and exits instead of streaming.
        val process = Runtime.getRuntime().exec("logcat -d -v tag --pid=$pid $tag:I *:S")
        return process.inputStream.bufferedReader().use { it.readLines() }
    } catch (e: Exception) {
        // Logcat could not be read; null is returned below
    }

    return null
}

/**
 * Returns the MD5 digest string of the file's contents, not the text itself. An empty file still
 * yields a digest.
 */
fun File.readText(): String = inputStream().buffered().use { input ->
    val buffer = ByteArray(1024)
    val md5Digest = Md5Digest()

    while (true) {
        val count = input.read(buffer)
        if (count >= 0) {
            md5Digest.update(buffer, 0, count)
        } else {
            break
        }
    }

    md5Digest.toString()
}

fun ByteBuffer.bufferToString(): String = Md5Digest().apply { update(this@bufferToString) }.toString()

fun ByteArray.toHexString(): String = buildString {
    for (byte in this@toHexString) {
        // %02x prints each byte as two hex digits. For example, -1 prints as "ff".
        append(String.format("%02x", byte))
    }
}

/** Stream and file helpers called as IoUtils.x. */
object IoUtils {

    /** Closes [closeable], ignoring a null one and any error on closing. */
    @JvmStatic
    fun closeQuietly(closeable: java.io.Closeable?) {
        try {
            closeable?.close()
        } catch (_: Exception) {
        }
    }

    /** Copies all of [input] to [output]; returns the number of bytes copied. */
    @JvmStatic
    fun copy(input: java.io.InputStream, output: java.io.OutputStream): Long = input.copyTo(output)

    /** The static form of this file's [File.readText]: the file's MD5 digest string. */
    @JvmStatic
    fun readText(file: File): String = file.readText()
}

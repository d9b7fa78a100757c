package unnamed

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.Unit
import kotlin.coroutines.coroutineContext

@Throws(IOException::class)
@SuppressWarnings("BlockingMethodInNonBlockingContext")
suspend inline fun InputStream.copyTo(out: OutputStream, bufferSize: Int = 1024 * 8, onProgress: ((Long) -> Unit)? = null): Long {
    var bytesCopied: Long = 0
    val buffer = ByteArray(bufferSize)
    var bytes = read(buffer)
    // read returns -1 at end of stream; a zero-length read keeps looping.
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        // Receives the running total, e.g. 8192 then 16384 for two full default buffers.
        onProgress?.invoke(bytesCopied)
        // Runs after each chunk, so child coroutines are cancelled repeatedly during the copy.
        coroutineContext.cancelAllChildren()
        bytes = read(buffer)
    }
    return bytesCopied
}

// Returns the digest of the file's contents as a string.
@SuppressWarnings("BlockingMethodInNonBlockingContext")
fun File.readText(): String {
    // use closes the stream even if reading throws.
    return inputStream().buffered().use { bis ->
        val buffer = ByteArray(1024)
        val md5 = Md5Digester()
        var len = bis.read(buffer)
        while (len >= 0) {
            md5.update(buffer, 0, len)
            len = bis.read(buffer)
        }

        md5.toString()
    }
}

fun ByteArray.toHexString(): String {
    val result = StringBuilder()
    // Each byte becomes exactly two lowercase hex digits, so the result is twice the array length.
    for (byte in this) result.append(String.format("%02x", byte))
    return result.toString()
}

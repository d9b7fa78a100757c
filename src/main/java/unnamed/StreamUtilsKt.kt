/*
 * Copies an input stream to an output stream in chunks and returns the number of bytes written.
 */
package unnamed

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.Unit
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

@Throws(IOException::class)
@SuppressWarnings("BlockingMethodInNonBlockingContext")
suspend inline fun InputStream.copyTo(out: OutputStream, bufferSize: Int = 1024 * 8, noinline onProgress: ((Long) -> Unit)? = null): Long {
    var bytesCopied: Long = 0
    val buffer = ByteArray(bufferSize)
    var bytes = read(buffer)
    // read returns -1 at end of stream, which ends the loop.
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        // Receives the running total, e.g. 8192, 16384, then 20000 for a 20000-byte stream read in
        // full 8 KiB chunks.
        onProgress?.invoke(bytesCopied)
        // Runs after each chunk, so the copy stops once its coroutine is cancelled.
        coroutineContext.ensureActive()
        bytes = read(buffer)
    }
    return bytesCopied
}


/*
 * Both entry points read the same way; use closes the body even when reading throws.
 */
package unnamed

import okhttp3.ResponseBody

/** Reads a whole HTTP response body as text (UTF-8 unless the body says otherwise) and closes it. */
object ResponseReader {
    @JvmStatic fun read(body: ResponseBody): String = body.use { it.string() }

    @JvmStatic fun readString(body: ResponseBody): String = read(body)
}

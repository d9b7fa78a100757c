/*
 * Sends a byte array as a protobuf-typed request body, writing it in 4096-byte chunks and handing
 * each chunk's length to a ThrottleController built from limit and interval.
 */
package unnamed

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * @description:  限速请求
 */
class ThrottledRequestBody(
    private val data: ByteArray,
    private val limit: Long,
    private val interval: Long
) : RequestBody() {

    override fun contentType(): MediaType? {
        return "application/x-google-protobuf".toMediaTypeOrNull()
    }

    override fun writeTo(sink: BufferedSink) {
        data.inputStream().buffered(8192).use { inputStream ->
            val buffer = ByteArray(4096)
            // A new controller is started for each writeTo call, so a repeated write gets its own;
            // the consume callback flushes the sink.
            ThrottleController(limit, interval).apply { start() }.also { controller ->
                while (true) {
                    val readLength = inputStream.read(buffer)
                    if (readLength <= 0) break
                    sink.write(buffer, 0, readLength)
                    controller.consume(readLength) {
                        sink.flush()
                    }
                }
            }
        }
    }

}

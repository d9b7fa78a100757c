/*
 * Sizes a byte array exactly for the framed message, writes the message into it and returns it.
 */
package unnamed

import com.google.protobuf.CodedOutputStream

/**
 * Turns one TrackingEvent into the bytes CacheUploader appends to the cache. Each event is framed
 * as field 1 of FrogBatch (tag + length + message), so the concatenated cache content parses as
 * one FrogBatch (see FrogLogger.appendBatch).
 */
object TrackingSerializer {
    fun serialize(event: TrackingEvent): ByteArray {
        val bytes = ByteArray(CodedOutputStream.computeMessageSize(1, event))
        val output = CodedOutputStream.newInstance(bytes)
        output.writeMessage(1, event)
        // Throws if fewer bytes were written than computed, so a returned array is always
        // completely filled.
        output.checkNoSpaceLeft()
        return bytes
    }
}

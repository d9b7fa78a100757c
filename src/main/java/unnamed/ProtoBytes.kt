package unnamed

import com.google.protobuf.CodedOutputStream
import java.io.ByteArrayOutputStream

fun TrackingEvent.toByteArray(): ByteArray {
    val stream = ByteArrayOutputStream()
    val output = CodedOutputStream.newInstance(stream)
    output.writeMessage(1, this)
    output.flush()
    // Read only after flush() has run, so the array reflects all writes.
    return stream.toByteArray()
}

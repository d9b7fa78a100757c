package unnamed

import java.io.ByteArrayOutputStream

fun TrackingEvent.toByteArray(): ByteArray {
    val stream = ByteArrayOutputStream()
    val output = bk0.S(stream)
    output.s0(1, this)
    output.R()
    // Read only after R() has run, so the array reflects all writes.
    return stream.toByteArray()
}

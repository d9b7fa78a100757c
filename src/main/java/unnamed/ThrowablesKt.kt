/*
 * Adds two Throwable extensions: one hands suppression off to ConfigHolder.defaultConfig and the
 * other renders a full stack trace into a String.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.internal.HidesMembers
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Makes calls resolve to this extension instead of the member addSuppressed.
 */
@HidesMembers
fun Throwable.addSuppressed(exception: Throwable) {
    // Skips self-suppression.
    if (this !== exception) {
        ConfigHolder.defaultConfig.addSuppressed(this,exception)
    }
}

fun Throwable.stackTraceToString(): String {
    val writer = StringWriter()
    val printer = PrintWriter(writer)
    printStackTrace(printer)
    printer.flush()
    return writer.toString()
}

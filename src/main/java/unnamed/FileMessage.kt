/*
 * Joins a file, an optional " -> newFile" and an optional ": message" into one string, such as "a
 * -> b: gone".
 */
package unnamed

import java.io.File

fun formatMessage(file: File, newFile: File?, message: String?) = buildMessage(file, newFile, message)

fun buildMessage(file: File, newFile: File?, message: String?): String = StringBuilder("$file").apply {
    newFile?.let { append(" -> $newFile") }
    message?.let { append(": $message") }
}.toString()

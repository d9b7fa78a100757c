/*
 * Reads and writes whole files with a chosen charset, UTF-8 by default. readLines builds on
 * forEachLine, and writeText encodes the string and then hands the bytes to writeBytes.
 */
package unnamed

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import kotlin.Unit

/**
 * The standard library's Reader.forEachLine closes the reader once the last line has been passed
 * to action.
 */
public fun File.forEachLine(charset: Charset, action: (line: String) -> Unit): Unit =
    BufferedReader(InputStreamReader(FileInputStream(this), charset)).forEachLine(action)

public fun File.readLines(charset: Charset = Charsets.UTF_8): List<String> {
    val result = ArrayList<String>()
    forEachLine(charset) { line -> result.add(line) }
    return result
}

public fun File.readText(charset: Charset = Charsets.UTF_8): String =
    InputStreamReader(FileInputStream(this), charset).use { it.readText() }

/**
 * FileOutputStream opens without append, so any existing content is replaced.
 */
public fun File.writeBytes(array: ByteArray): Unit =
    FileOutputStream(this).use { it.write(array) }

public fun File.writeText(text: String, charset: Charset = Charsets.UTF_8): Unit =
    writeBytes(text.toByteArray(charset))

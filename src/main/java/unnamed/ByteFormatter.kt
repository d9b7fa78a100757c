package unnamed

/**
 * Byte counts in the units the APM reports use.
 */
object ByteFormatter {

    /** [bytes] in megabytes (1 MB = 1024 * 1024 bytes), e.g. 2,097,152 gives 2.0. */
    fun toMegabytes(bytes: Int): Double = bytes / (1024.0 * 1024.0)
}

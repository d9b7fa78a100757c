/*
 * Keeps the running register in crc and folds bytes in through the 256-entry TABLE; reading value
 * leaves the state untouched, so updates can continue afterwards.
 */
package unnamed

/**
 * CRC-64/ECMA-182 in the reflected form OSS uses for x-oss-hash-crc64ecma (as CRC-64/XZ:
 * initial value and final xor all ones). [value] is the checksum of all bytes fed so far, as the
 * 64 bits of the unsigned CRC.
 */
class Crc64 {

    private var crc: Long = -1L

    /**
     * With nothing fed, crc is -1, so value is 0.
     */
    val value: Long
        get() = crc.inv()

    /** Feeds the first [length] bytes of [bytes]. */
    fun update(bytes: ByteArray, length: Int) {
        var c = crc
        for (i in 0 until length) {
            // ushr keeps the shift unsigned, and masking with 0xff drops the sign extension of
            // negative bytes, so the index stays in 0..255.
            c = TABLE[((c xor bytes[i].toLong()) and 0xff).toInt()] xor (c ushr 8)
        }
        crc = c
    }

    private companion object {
        private const val POLY: Long = -0x3693a86a2878f0beL // 0xC96C5795D7870F42, ECMA-182 reflected

        val TABLE: LongArray = LongArray(256) { n ->
            var r = n.toLong()
            repeat(8) {
                r = if (r and 1L != 0L) (r ushr 1) xor POLY else r ushr 1
            }
            r
        }
    }
}

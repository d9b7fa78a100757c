package unnamed

/**
 * Binary size conversions using 1024 per step and returning Float; e.g. 2048 bytes gives 2.0
 * kilobytes and 3145728 bytes gives 3.0 megabytes.
 */
sealed class SizeUnit {

    object Kilobytes : SizeUnit() {

        fun kilobytesToBytes(kilobytes: Int): Float = kilobytes * 1024F

        fun bytesToKilobytes(bytes: Int): Float = bytes / 1024F

        fun bytesToKilobytes(bytes: Long): Float = bytes / 1024F

    }

    object Megabytes : SizeUnit() {

        fun bytesToMegabytes(bytes: Long): Float = bytes / 1024F / 1024F

    }
}

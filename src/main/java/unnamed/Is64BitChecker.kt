/*
 * Answers two separate questions. is64Bit reports whether this process runs as 64-bit, caching the
 * answer on the first call. isSupports64Bit reports whether the device lists any 64-bit ABI,
 * computed once lazily.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Process

object Is64BitChecker {
    private var cachedIs64Bit: Boolean? = null

    fun is64Bit(context: Context): Boolean {
        if (cachedIs64Bit == null) {
            cachedIs64Bit = Process.is64Bit()
        }
        return cachedIs64Bit!!
    }

    private val is64BitLazy = lazy {
        Build.SUPPORTED_64_BIT_ABIS.isNotEmpty()
    }

    fun isSupports64Bit(): Boolean = is64BitLazy.value
}

/*
 * Wraps an MD5 MessageDigest and only prints errors instead of throwing them. If MD5 is
 * unavailable, digest stays null, updates do nothing and toString returns an empty string.
 */
package unnamed

import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Call update until stream is exhausted, then call toString. Instances not thread-safe.
 */
class Md5Digest {
    private val digest: MessageDigest?

    init {
        var ret: MessageDigest?
        try {
            ret = MessageDigest.getInstance("MD5")
        } catch (error: Exception) {
            error.printStackTrace()
            ret = null
        }

        digest = ret
    }

    fun update(byteBuffer: ByteBuffer) {
        try {
            digest?.update(byteBuffer)
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    fun update(input: ByteArray, offset: Int, len: Int) {
        try {
            digest?.update(input, offset, len)
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    /**
     * MessageDigest.digest() resets the digest, so a second call returns the hash of empty input
     * rather than the earlier stream again.
     */
    override fun toString(): String {
        val hash = digest?.digest()
        if (hash != null) {
            return hash.toHexString()
        }
        return ""
    }
}

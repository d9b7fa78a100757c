/*
 * Feeds bytes into an MD5 MessageDigest, and toString returns the hash as hex. If MD5 cannot be
 * obtained, the digest is null, updates are ignored and toString returns "". toString calls
 * digest(), which resets it, so a second call hashes no data.
 */
package unnamed

import java.security.MessageDigest

class Md5Digester {
    //声明对象
    private val digest: MessageDigest? =
        try {
            //拿到一个MD5转换器
            MessageDigest.getInstance("MD5")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    /**
     * 献出你的新数据吧！
     */
    fun update(buffer: ByteArray, offset: Int, len: Int) {
        try {
            //输入数据
            digest?.apply {
                update(buffer, offset, len)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 最后将MD5结果返回
     */
    override fun toString(): String {
        //将里面的byte数组使用 16进制拼成一个字符串
        return digest?.digest()?.toHexString() ?: ""
    }

}

package unnamed

/**
 * 按字节读写的数据接口
 * 提供基于字节的读写方法
 */
interface ByteStore {

    /**
     * Bytes left over from an earlier cache (read back at start-up); may be null.
     */
    var data: ByteArray?

    /** Takes out everything written so far and empties the store; null when it is empty. */
    suspend fun readAllBytes(): ByteArray?

    /** Whether numberOfBytes more bytes fit. */
    suspend fun readBytes(numberOfBytes: Int): Boolean

    suspend fun writeBytes(data: ByteArray): Boolean

}

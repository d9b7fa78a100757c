package unnamed

/**
 * 按字节读写的数据接口
 * 提供基于字节的读写方法
 */
interface ByteStore {

    /**
     * Data may be null.
     */
    fun setData(data: ByteArray?)
    fun getData(): ByteArray?

    suspend fun request(numberOfBytes: Int): Boolean

    suspend fun read(): ByteArray

    suspend fun write(data: ByteArray): Boolean

}

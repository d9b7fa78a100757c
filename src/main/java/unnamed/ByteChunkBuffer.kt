package unnamed

/**
 * 处理一个不定长度的字节片段依次写入的解决方案
 */
interface ByteChunkBuffer {

    /**
     * 写入数据
     */
    fun write(data: ByteArray): Boolean

    /**
     * 检查当前长度是否可以读取
     */
    fun canRead(numOfBytes: Int): Boolean

    /**
     * 读取
     */
    fun read(): ByteArray?

    /**
     * 检查是否空
     */
    fun isEmpty(): Boolean
}

package unnamed

/**
 * 数据存储接口
 */
interface EventStore {
    /**
     * 保存数据
     */
    suspend fun saveData(data: ByteArray): Boolean

    /**
     * 查询数据
     * @param count 条数
     * @param limitSize 前多少条
     * @return Pair<ByteArray, List<Long>>
     */
    suspend fun queryBatch(count: Int, limitSize: Int): Pair<ByteArray, List<Long>>?

    /**
     * 删除日志
     * @param ids 日志ids
     */
    suspend fun deleteByIds(ids: List<Long>): Boolean

    /**
     * 删除指定时间之前的日志
     * @param dateBefore 时间戳
     */
    suspend fun deleteBefore(dateBefore: Long): Boolean
}

/*
 * Suspending storage contract for byte records: insert, delete by id or age, and fetch a batch.
 */
package unnamed

interface RecordDao {

    suspend fun insert(
        data: ByteArray
    ): Boolean

    suspend fun deleteByIds(ids: List<Long>): Boolean

    suspend fun deleteBefore(dateBefore: Long): Boolean

    suspend fun fetchRecords(
        count: Int,
        limitSize: Int,
    ): Pair<ByteArray, List<Long>>?
}

/*
 * Room generates the implementation (FrogItemDao_Impl); all three calls are synchronous and block
 * the calling thread.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.bramenia.android.frog.persistence.FrogItem

/**
 * Access to the Frog records stored for a later upload, oldest first.
 */
@Dao
interface FrogItemDao {

    @Insert
    fun insertAll(items: List<FrogItem>)

    @Query("SELECT * FROM frog_item ORDER BY id ASC LIMIT :limit")
    fun getOldest(limit: Int): List<FrogItem>

    /**
     * Returns how many rows were removed; ids not in the table are ignored.
     */
    @Query("DELETE FROM frog_item WHERE id IN (:ids)")
    fun deleteByIds(ids: List<Long>): Int
}

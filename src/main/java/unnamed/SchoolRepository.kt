/*
 * Every search call builds a new Pager, and so an independent flow, whose pages of 20 come from a
 * SchoolPagingSource for that keyword.
 */
package unnamed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.bramenia.android.metis.ca.schoolSelector.SchoolPagingSource
import kotlinx.coroutines.flow.Flow

/** Schools matching a keyword, page by page from the school search service. */
open class SchoolRepository {
    fun search(keyword: String): Flow<PagingData<SchoolReport>> =
        Pager(PagingConfig(pageSize = 20)) { SchoolPagingSource(keyword) }.flow
}

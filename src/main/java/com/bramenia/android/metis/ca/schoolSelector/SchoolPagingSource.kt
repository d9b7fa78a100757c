/*
 * Feeds a Paging 3 list of schools matching a fixed keyword, fetching each page through
 * SchoolsApi. Pages only move forward: load never sets a previous key, and the next key comes from
 * the server's page info.
 */
package com.bramenia.android.metis.ca.schoolSelector

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import unnamed.SchoolReport

class SchoolPagingSource(
    private val keyword: String
) : PagingSource<Int, SchoolReport>() {

    override fun getRefreshKey(state: PagingState<Int, SchoolReport>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val page = state.closestPageToPosition(anchorPosition)
            // Because load always sets prevKey to null, a refresh normally resolves to the anchor
            // page's nextKey minus one, which is that page's own index.
            page?.prevKey?.plus(1)
                ?: page?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SchoolReport> {
        return try {
            // A null key means the first load, so fetching starts at page 0.
            val position = params.key ?: 0
            val result = SchoolsApi.service.searchSchools(keyword, position).result
            // With currentPage 2 and totalPage 3, 2 < 2 fails, so nextKey is null and paging
            // stops; with currentPage 0, the next key is 1.
            LoadResult.Page(
                data = result.list.orEmpty(),
                prevKey = null,
                nextKey = result.pageInfo.let { pi ->
                    if (pi.currentPage < pi.totalPage - 1) pi.currentPage + 1 else null
                }
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    companion object
}

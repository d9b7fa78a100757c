/*
 * Retrofit API that fetches the child regions of the given region id, wrapped in ApiResult.
 */
package com.bramenia.android.metis.school.selector.region.data

import com.bramenia.android.metis.network.annotations.NotNullAndValid
import retrofit2.http.GET
import retrofit2.http.Path
import unnamed.ApiResult

interface RegionService {
    @GET("/metis-data-dict/android/regions/{regionId}/children")
    @NotNullAndValid
    suspend fun getRegion(@Path("regionId") regionId: Int): ApiResult<List<Any>>
}

/*
 * Retrofit service for the live backend. Its suspend calls fetch a live class schema by class id
 * and a room's basic data by room id, and each id fills its path segment. The room call returns
 * the ResponseWrapper itself rather than the unwrapped data.
 */
package com.vallenix.zebra.live

import com.bramenia.android.metis.network.annotations.IgnoreResponseBodyCodeValid
import com.bramenia.android.metis.network.annotations.NotNullAndValid
import retrofit2.http.GET
import retrofit2.http.Path
import unnamed.LiveClassSchema
import unnamed.LiveRoomBasicData
import unnamed.ResponseWrapper

interface LiveService {

    /**
     * 直播课 schema
     */
    @GET("/metis-live/android/live-classes/live-class-schema/{liveClassId}")
    @NotNullAndValid
    suspend fun getLiveClassSchema(@Path("liveClassId") liveClassId: Long): LiveClassSchema

    /**
     * 房间基本信息
     */
    @GET("/metis-live/android/live-room/{liveRoomId}/live-room-base-data")
    @NotNullAndValid
    @IgnoreResponseBodyCodeValid
    suspend fun getLiveRoomBasicData(@Path("liveRoomId") roomId: Long): ResponseWrapper<LiveRoomBasicData>

}

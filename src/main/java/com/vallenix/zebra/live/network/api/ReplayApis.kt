/*
 * Fetches a live room's replay info through a Retrofit service and hands it to callers that aren't
 * in a coroutine.
 */
package com.vallenix.zebra.live.network.api

import com.bramenia.android.metis.network.annotations.NotNullAndValid
import retrofit2.http.GET
import retrofit2.http.Path
import unnamed.ApiConfig
import unnamed.CoroutineBuilders
import unnamed.EpisodeReplayInfo
import unnamed.RetrofitFactory

object ReplayApis {
    interface LiveRoomService {
        @NotNullAndValid
        @GET("/metis-live/android/reply/liveRooms/{liveRoomId}/liveReplayInfo")
        suspend fun getLiveReplayInfo(@Path("liveRoomId") liveRoomId: Long): EpisodeReplayInfo
    }

    /**
     * Kotlin's default lazy is synchronized, so the service is created once, on first fetch, with
     * the base URL read then.
     */
    private val serviceLazy = lazy {
        RetrofitFactory.createService(
            LiveRoomService::class.java, ApiConfig.getBaseUrl()
        )
    }
    private val service: LiveRoomService by serviceLazy

    /**
     * The suspend request is wrapped in CoroutineBuilders.runBlocking so the caller gets the
     * result as a plain return value.
     */
    fun fetchLiveReplayInfo(roomId: Long): EpisodeReplayInfo = CoroutineBuilders.runBlocking {
        service.getLiveReplayInfo(roomId)
    }
}

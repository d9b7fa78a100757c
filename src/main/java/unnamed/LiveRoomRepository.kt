/*
 * Thin suspend wrappers over LiveService. Each call goes to the network and returns the service's
 * answer unchanged.
 */
package unnamed

import com.vallenix.zebra.live.LiveService

/** Live room look-ups used before entering a room, over the live service on the API host. */
object LiveRoomRepository {

    /**
     * Created on first use, so the base URL is read at that point rather than when the class
     * loads.
     */
    private val service by lazy {
        RetrofitFactory.createService(LiveService::class.java, ApiConfig.getBaseUrl())
    }

    /** The live-class schema of the class [episodeId], which names its live room. */
    suspend fun fetchLiveRoomIdByEpisode(episodeId: Long): LiveClassSchema =
        service.getLiveClassSchema(episodeId)

    /** The room's basic data (name, presenters, online presenter). */
    suspend fun fetchRoomDetail(roomId: Long): ResponseWrapper<LiveRoomBasicData> =
        service.getLiveRoomBasicData(roomId)
}

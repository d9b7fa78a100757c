/*
 * Wraps a Retrofit service that fetches engine parameter configuration in one of two forms, chosen
 * by the constructor: a room-scoped endpoint that also sends a room id, or a user-scoped endpoint
 * that does not. Each instance creates exactly one of the two services and leaves the other null,
 * and getEngineParams picks whichever exists. The returned Call has not run yet; the caller must
 * execute or enqueue it.
 */
package com.vallenix.engine.client.executor;

import com.vallenix.engine.common.live.network.NetworkRequestGenerator;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import unnamed.EngineParamsResult;

public class EngineParamsApi {

    /**
     *  -EngineServiceWithRoomID API Interface-
     */

    public EngineParamsApi(NetworkRequestGenerator networkRequestGenerator, int embeddingRoomOrEpisodeId, String engineUserType) {
        serviceWithRoomID = networkRequestGenerator.customRetrofit(10 * 1000l).create(EngineServiceWithRoomID.class);
        serviceWithoutRoomID = null;
        // This value is sent as the roomId query parameter; the second constructor never sets it.
        episodeId = embeddingRoomOrEpisodeId;
        // The constructor's user-type argument is stored as productId and goes out as
        // engineProductId, separate from the engineUserType passed on each call.
        productId = engineUserType;
    }

    public interface EngineServiceWithRoomID {
        @GET("/tutor-live-engine-params/android/engine-params/config")
        Call<EngineParamsResult> getEngineParams(
                @Query("roomId") int roomId,
                @Query("enginePlatform") String enginePlatform,
                @Query("engineModel") String engineModel,
                @Query("engineVersion") String engineVersion,
                @Query("engineUserType") String engineUserType,
                @Query("engineProductId") String engineProductId,
                @Query("engineUserId") int engineUserId
        );
    }

    private final EngineServiceWithRoomID serviceWithRoomID;
    private int episodeId;

    /**
     *  -EngineServiceWithoutRoomID API Interface-
     */

    public EngineParamsApi(NetworkRequestGenerator networkRequestGenerator, String embeddingEngineUserType) {
        serviceWithoutRoomID = networkRequestGenerator.customRetrofit(10 * 1000l).create(EngineServiceWithoutRoomID.class);
        serviceWithRoomID = null;
        productId = embeddingEngineUserType;
    }


    public interface EngineServiceWithoutRoomID {
        @GET("/tutor-live-engine-params/android/engine-params/user-config")
        Call<EngineParamsResult> getEngineParams(
                @Query("enginePlatform") String enginePlatform,
                @Query("engineModel") String engineModel,
                @Query("engineVersion") String engineVersion,
                @Query("engineUserType") String engineUserType,
                @Query("engineProductId") String engineProductId,
                @Query("engineUserId") int engineUserId
        );
    }
    private final EngineServiceWithoutRoomID serviceWithoutRoomID;
    private String productId;

    /**
     * Call getEngineParams API Interface
     */
    public Call<EngineParamsResult> getEngineParams(
            String clientType, String engineModel, String engineVersion, String engineUserType, int engineUserId
    ) {
        // Only the first constructor sets serviceWithRoomID, so a non-null value means this
        // instance targets the room config path.
        if (serviceWithRoomID != null) {
            return serviceWithRoomID.getEngineParams(episodeId, clientType, engineModel, engineVersion, engineUserType, productId, engineUserId);
        } else {
            // Retrofit leaves any null String query value out of the URL rather than sending it.
            return serviceWithoutRoomID.getEngineParams(clientType, engineModel, engineVersion, engineUserType, productId, engineUserId);
        }
    }
}

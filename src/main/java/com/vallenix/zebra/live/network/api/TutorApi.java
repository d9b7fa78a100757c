/*
 * Requests an OSS token for a live room, identified by episode id, from the conan-sky-room service
 * under the configured API base URL.
 */
package com.vallenix.zebra.live.network.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

import unnamed.ApiConfig;
import unnamed.BaseApi;
import unnamed.OssToken;
import unnamed.RetrofitFactory;

public class TutorApi extends BaseApi {
    public final ReplayDataService replayDataService = RetrofitFactory
            .withBaseUrl(ApiConfig.getBaseUrl() + "/conan-sky-room/")
            .create(ReplayDataService.class);

    public Call<OssToken> fetchOssToken(int episodeId) {
        return this.replayDataService.fetchOSSToken(episodeId);
    }

    public interface ReplayDataService {

        /**
         * The relative path resolves against the base URL, so episode 42 requests
         * <base>/conan-sky-room/android/liveRooms/42/ossToken.
         */
        @GET("android/liveRooms/{id}/ossToken")
        Call<OssToken> fetchOSSToken(@Path("id") int episodeId);
    }
}

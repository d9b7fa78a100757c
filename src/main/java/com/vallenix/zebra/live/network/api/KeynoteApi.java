/*
 * Downloads a keynote resource as a raw response body from a full URL passed to each call, through
 * a Retrofit service built by the default factory.
 */
package com.vallenix.zebra.live.network.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

import unnamed.BaseApi;
import unnamed.RetrofitFactory;

public class KeynoteApi extends BaseApi {

    public final KeynoteDataService keynoteService = RetrofitFactory.getDefault()
            .create(KeynoteDataService.class);

    /**
     * The request always sends the Ignore-Common-Params header as true, and the boolean parameter
     * is not read.
     */
    public Call<ResponseBody> downloadKeynote2(String url, boolean ignoreCommonParams) {
        return this.keynoteService.downloadKeynote(url, true);
    }

    public interface KeynoteDataService {

        @GET
        Call<ResponseBody> downloadKeynote(@Url String url,
                                           @Header("Ignore-Common-Params") boolean ignoreCommonParams);
    }

}

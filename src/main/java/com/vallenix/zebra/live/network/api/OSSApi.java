/*
 * Fetches a resource at a URL supplied by the caller and returns it as a raw response body, using
 * a Retrofit service from the default factory.
 */
package com.vallenix.zebra.live.network.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

import unnamed.BaseApi;
import unnamed.RetrofitFactory;

public class OSSApi extends BaseApi {
    public final CommonService commonService = RetrofitFactory.getDefault().create(CommonService.class);

    public Call<ResponseBody> fetchOssResource(String url) {
        return this.commonService.fetchResource(url);
    }

    public interface CommonService {

        @GET
        Call<ResponseBody> fetchResource(@Url String url);
    }

}

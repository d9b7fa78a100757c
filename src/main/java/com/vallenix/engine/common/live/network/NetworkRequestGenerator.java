/*
 * Builds one shared OkHttp client that resolves hosts through HttpDnsResolver and keeps cookies in
 * a JavaNetCookieJar over the default CookieHandler, and a Gson-backed Retrofit on top of it. An
 * interceptor adds every commonHeader entry to each request. It also appends the device and app
 * query parameters captured by the constructor, unless the request carries the ignore header. The
 * clients and Retrofits returned later by getClient(long) and both customRetrofit methods reuse
 * this client or a newBuilder copy of it, so they share the same interceptor, DNS and cookie
 * settings.
 */
package com.vallenix.engine.common.live.network;

import com.bramenia.android.common.helper.GsonHelper;
import com.vallenix.engine.common.util.DataUtils;

import java.io.IOException;
import java.net.CookieHandler;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.HttpDnsResolver;

/*
 * 生成网络Retrofit的对象
 */
public final class NetworkRequestGenerator{

    /**
     * Header name a request sets to skip the common query parameters; HEADER_IGNORE_COMMON_PARAMS
     * is the same header in "name:value" form, whose part after ':' is the value the interceptor
     * compares against.
     */
    public static final String HEADER_KEY_IGNORE_COMMON_PARAMS = "Ignore-Common-Params";
    public static final String HEADER_IGNORE_COMMON_PARAMS = "Ignore-Common-Params:true";

    /**
     * Read by the interceptor on every request, so headers added after construction apply to all
     * requests sent from then on.
     */
    private HashMap<String, String> commonHeader = new HashMap<String, String>();

    private String sBaseUrl;

    private OkHttpClient sGeneralClient;

    private Retrofit sGeneralRetrofit;

    public NetworkRequestGenerator(
            final String platform,
            final String model,
            final String extra,
            final int productId,
            final String appVersion,
            final int userType,
            String baseUrl
    ) {
        // Client
        OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder()
                .dns(new HttpDnsResolver())
                .cookieJar(new JavaNetCookieJar(CookieHandler.getDefault()));

        // General Request Param Interceptor
        clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originRequest = chain.request();
                String ignoreVersionValue = originRequest.header(HEADER_KEY_IGNORE_COMMON_PARAMS);
                Request.Builder builder = originRequest.newBuilder();
                // split(":")[1] is "true", compared case-insensitively; a request without the
                // header yields null here and so gets the parameters.
                if (!HEADER_IGNORE_COMMON_PARAMS.split(":")[1].equalsIgnoreCase(ignoreVersionValue)) {
                    //加上公共参数：platform，model，version，_productId，userType
                    HttpUrl newUrl = originRequest.url().newBuilder()
                            .addQueryParameter("platform", platform)
                            .addQueryParameter("model", model)
                            .addQueryParameter("version", appVersion)
                            .addQueryParameter("_productId", String.valueOf(productId))
                            .addQueryParameter("userType", DataUtils.getUserType(userType))
                            .build();
                    builder.url(newUrl);
                }

                // The marker header is removed in both branches so it is never sent to the server.
                builder.removeHeader(HEADER_KEY_IGNORE_COMMON_PARAMS);

                if (commonHeader.size() > 0) {
                    for (String key : commonHeader.keySet()) {
                        // addHeader appends, so a name the request already has ends up with two
                        // values instead of being replaced.
                        builder.addHeader(key, commonHeader.get(key));
                    }
                }

                return chain.proceed(builder.build());
            }
        });

        // OkHttp sends pings at this 10 s interval on HTTP/2 and WebSocket connections to keep
        // them alive and detect dead ones.
        clientBuilder.pingInterval(10000, TimeUnit.MILLISECONDS);

        sGeneralClient = clientBuilder.build();

        // Retrofit
        sGeneralRetrofit = new Retrofit.Builder()
                .client(sGeneralClient)
                .addConverterFactory(GsonConverterFactory.create(GsonHelper.getDeserializer()))
                .baseUrl(checkUrl(baseUrl) + '/')
                .build();
        // The value is kept as passed in; customRetrofit(long) runs it through checkUrl again
        // before appending '/'.
        sBaseUrl = baseUrl;
    }

    private String checkUrl(String baseUrl) {
        if (!baseUrl.startsWith("http")) {
            return "https://" + baseUrl;
        } else {
            return baseUrl;
        }
    }

    public Retrofit customRetrofit(long timeOutMs) {
        return new Retrofit.Builder()
                .client(getClient(timeOutMs))
                .addConverterFactory(GsonConverterFactory.create(GsonHelper.getDeserializer()))
                .baseUrl(checkUrl(sBaseUrl) + '/')
                .build();
    }

    public OkHttpClient getClient() {
        return sGeneralClient;
    }

    public OkHttpClient getClient(long timeOutMs) {
        // callTimeout bounds each whole call from start to finish; the derived client keeps the
        // base client's interceptors, DNS and connection pool.
        return sGeneralClient.newBuilder().callTimeout(timeOutMs, TimeUnit.MILLISECONDS).build();
    }


    /**
     * Uses baseUrl exactly as given, with no scheme fallback and no trailing '/', so the caller
     * must pass a complete URL that Retrofit accepts as a base.
     */
    public Retrofit customRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .client(sGeneralClient)
                .addConverterFactory(GsonConverterFactory.create(GsonHelper.getDeserializer()))
                .baseUrl(baseUrl)
                .build();
    }

    public void addCommonHeader(String headerName, String headerValue) {
        commonHeader.put(headerName, headerValue);
    }

    public Retrofit generalRetrofit() {
        return sGeneralRetrofit;
    }

}

/*
 * Runs HTTP requests that native code describes as JSON, and reports each result back to native
 * code through a callback handle. execute and executeUpload parse the JSON into an HttpRequest and
 * dispatch on its method to doGet or doPost. Those build an OkHttp request and enqueue it on the
 * client chosen by httpClientType. Completion arrives on OkHttp's threads: the response is
 * converted to HttpResponse JSON and passed to nativeOnSuccess, or the failure text goes to
 * nativeOnFailed. updateNetworkGenerator can swap the generator, which is read each time a request
 * is dispatched.
 */
package com.vallenix.engine.client.executor;

import com.vallenix.engine.client.http.HttpHeader;
import com.vallenix.engine.client.http.HttpRequest;
import com.vallenix.engine.client.http.HttpResponse;
import com.vallenix.engine.common.Logger;
import com.vallenix.engine.common.live.network.NetworkRequestGenerator;

import java.io.IOException;
import java.util.Arrays;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpExecutor {
	private static final String TAG = "HttpExecutor";

	private NetworkRequestGenerator networkRequestGenerator;

	public HttpExecutor(NetworkRequestGenerator networkRequestGenerator) {
		this.networkRequestGenerator = networkRequestGenerator;
	}

	public void updateNetworkGenerator(NetworkRequestGenerator networkRequestGenerator) {
		this.networkRequestGenerator = networkRequestGenerator;
	}

	/**
	 * Like execute, but stores the given bytes on the request first; only doPost reads them, and
	 * only when the JSON body is the kMultiPartFormData marker.
	 */
	public synchronized void executeUpload(final String reqJson, final long nativeCallbackHandle, int httpClientType, byte[] bytes) {
		HttpRequest request = HttpRequest.fromJson(reqJson);
        request.setByteBody(bytes);

        switch (request.getHttpMethod()) {
            case GET:
                doGet(request, nativeCallbackHandle, httpClientType);
                break;
            case POST:
                doPost(request, nativeCallbackHandle, httpClientType);
                break;
            default:
        }
	}

	/**
	 * 异步执行一个HttpRequest
	 * 成功时通过nativeOnSuccess()返回数据
	 * 失败时通过nativeOnFailed()返回错误信息
	 *
	 * @param reqJson http request for sending
	 * @param nativeCallbackHandle callback from which will be called
	 * @param httpClientType         http client type
	 */
	public synchronized void execute(final String reqJson, final long nativeCallbackHandle, int httpClientType) {
		// A method code with no constant reads as UNKNOWN, which makes no request.
		HttpRequest request = HttpRequest.fromJson(reqJson);

        switch (request.getHttpMethod()) {
            case GET:
                doGet(request, nativeCallbackHandle, httpClientType);
                break;
            case POST:
                doPost(request, nativeCallbackHandle, httpClientType);
                break;
            // Any other method gets no callback at all, so native code hears nothing back for it.
            default:
        }
	}

    /**
     * do get http request
     */
    private void doGet(final HttpRequest request, final long nativeCallbackHandle, int httpClientType) {
        // With no generator, the failure is reported synchronously on the calling thread and
        // nothing is sent.
        if (networkRequestGenerator == null) {
            String errorMessage = "networkRequestGenerator is null";
            Logger.e(TAG, errorMessage);
            nativeOnFailed(nativeCallbackHandle, errorMessage);
            return;
        }

        Headers.Builder headerBuilder = new Headers.Builder();
        // Headers.Builder.add keeps repeated names, so duplicate request headers are all sent.
        for (HttpHeader header : request.getHeaders()) {
            headerBuilder.add(header.getName(), header.getValue());
        }

        Request okHTTPRequest = new Request.Builder()
                .url(request.getUrl())
                .headers(headerBuilder.build())
                .get().build();

        // enqueue returns at once, so the synchronized caller releases its lock before the
        // response arrives; the callback runs later on an OkHttp thread with the same handle.
        networkRequestGenerator.getClient(httpClientType).newCall(okHTTPRequest).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                try {
                    // Network errors, timeouts and cancellation reach native code only as the
                    // exception's toString text.
                    nativeOnFailed(nativeCallbackHandle, e.toString());
                } catch (UnsatisfiedLinkError er) {
                    er.printStackTrace();
                    nativeOnFailed(nativeCallbackHandle, e.toString());
                }
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                // Response headers are copied in order, one HttpHeader per name-value pair, so
                // repeated names stay separate.
                int size = response.headers().size();
                HttpHeader[] headers = new HttpHeader[size];
                Headers headersObject = response.headers();
                for (int i = 0; i < size; i++) {
                    headers[i] = new HttpHeader(headersObject.name(i), headersObject.value(i));
                }

                HttpResponse res = new HttpResponse();
                // string() reads the whole body into memory and closes it; every status, including
                // 4xx and 5xx, goes to nativeOnSuccess, so native code must check statusCode.
                res.setBody(response.body().string());
                res.setHeaders(Arrays.asList(headers));
                res.setStatusCode(response.code());

                try {
                    nativeOnSuccess(nativeCallbackHandle, res.toJson());
                } catch (UnsatisfiedLinkError e) {
                    e.printStackTrace();
                    nativeOnSuccess(nativeCallbackHandle, res.toJson());
                }
            }
        });
    }

    /**
     * do post http request
     */
    private void doPost(final HttpRequest request, final long nativeCallbackHandle, int httpClientType) {
        if (networkRequestGenerator == null) {
            String errorMessage = "networkRequestGenerator is null";
            Logger.e(TAG, errorMessage);
            nativeOnFailed(nativeCallbackHandle, errorMessage);
            return;
        }

        Headers.Builder headberBuilder = new Headers.Builder();
        for (HttpHeader header : request.getHeaders()) {
            headberBuilder.add(header.getName(), header.getValue());
        }

        RequestBody requestBody;
        // A body equal to this marker string means the real payload is the byte array attached by
        // executeUpload.
        if (request.getBody().equals("kMultiPartFormData")) {
            // A null media type adds no Content-Type from the body, so that header must come from
            // the request's own header list.
            requestBody = RequestBody.create(null, request.getByteBody());
        } else {
            requestBody = RequestBody.create(null, request.getBody());
        }

        Request okHTTPRequest = new Request.Builder()
                .url(request.getUrl())
                .headers(headberBuilder.build())
                .post(requestBody)
                .build();
        networkRequestGenerator.getClient(httpClientType).newCall(okHTTPRequest).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                try {
                    nativeOnFailed(nativeCallbackHandle, e.toString());
                } catch (UnsatisfiedLinkError er) {
                    er.printStackTrace();
                    nativeOnFailed(nativeCallbackHandle, e.toString());
                }
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                int size = response.headers().size();
                HttpHeader[] headers = new HttpHeader[size];
                Headers headersObject = response.headers();
                for (int i = 0; i < size; i++) {
                    headers[i] = new HttpHeader(headersObject.name(i), headersObject.value(i));
                }

                HttpResponse res = new HttpResponse();
                res.setBody(response.body().string());
                res.setHeaders(Arrays.asList(headers));
                res.setStatusCode(response.code());

                try {
                    nativeOnSuccess(nativeCallbackHandle, res.toJson());
                } catch (UnsatisfiedLinkError e) {
                    e.printStackTrace();
                    nativeOnSuccess(nativeCallbackHandle, res.toJson());
                }
            }
        });
    }

    /**
     * Both natives receive the handle exactly as the request was given it, pairing each result
     * with the call that started it.
     */
    private native void nativeOnFailed(long nativeCallbackHandle, String error);

    private native void nativeOnSuccess(long nativeCallbackHandle, String data);
}

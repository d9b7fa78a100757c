/*
 * Adapts Retrofit's Callback into a result/error pair with a retry budget. Transport failures,
 * non-2xx statuses and 2xx responses with no body all go through checkRetry. It enqueues a clone
 * of the call with this same callback until retryCount reaches zero or the call is cancelled, and
 * only then passes a NetworkError to onError. The counter belongs to the instance and is not reset
 * between attempts.
 */
package com.vallenix.engine.common.live.network;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * 网络请求的callback，自带网络错误的callback回调
 */
public abstract class NetworkCallback<T> implements Callback<T> {

    private int retryCount = 0;

    /**
     * Returns this so the count can be set inline when the callback is created; a value of 2
     * allows up to three attempts in total.
     */
    public NetworkCallback<T> setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public abstract void onResult(Call<T> call, @NonNull T data);

    public abstract void onError(Call<T> call, @NonNull NetworkError error);

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {

        // Non-2xx responses and null bodies go through the retry path just like transport
        // failures; onError is reached only after retries run out or the call is cancelled.
        if (!response.isSuccessful()) {
            checkRetry(call, NetworkError.responseCodeError(response.code(), response.errorBody()));
            return;
        }

        T data = response.body();
        if (null == data) {
            checkRetry(call, NetworkError.convertTypeError());
            return;
        }

        onResult(call, data);
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        checkRetry(call, NetworkError.responseFailError(t));
    }

    private void checkRetry(Call<T> call, @NonNull NetworkError error) {
        if (retryCount > 0 && !call.isCanceled()) {
            retryCount--;
            // A Retrofit Call can be executed only once, so a clone is enqueued, and passing this
            // keeps the decremented count for the next failure.
            Call<T> cloneCall = call.clone();
            cloneCall.enqueue(this);
        } else {
            onError(call, error);
        }
    }

}

/*
 * Fetches engine parameters over the network and hands them to a caller's callback as text. Both
 * overloads build an EngineParamsApi from the request generator, enqueue the same request with the
 * same platform, model, version, user type and user id, and forward the outcome. They differ only
 * in whether an episode id goes into the API's construction. Success reaches the callback as the
 * response object's toString(), and failure as the error's message text. A null callback is
 * allowed and causes the outcome to be dropped.
 */
package com.vallenix.engine.client;

import androidx.annotation.NonNull;

import com.vallenix.engine.client.executor.EngineParamsApi;
import com.vallenix.engine.common.Logger;
import com.vallenix.engine.common.live.network.NetworkCallback;
import com.vallenix.engine.common.live.network.NetworkError;
import com.vallenix.engine.common.live.network.NetworkRequestGenerator;

import retrofit2.Call;

import unnamed.EngineParamsResult;

public class LiveEngineHelper {
    private static final String TAG = "LiveEngineHelper";

    /**
     * Result sink for getEngineParams: onSuccess receives the response's toString() text and
     * onError the error message.
     */
    public interface IEngineCallback {
        void onSuccess(String json);

        void onError(String message);
    }

    /**
     * Episode-scoped variant: the episode id and product id go to the API constructor, and the
     * remaining fields go into the request. The method returns after enqueueing, and the callback
     * runs from the network callback.
     */
    public static void getEngineParams(int episodeId, String platform, String model, String engineVersion,
                                       String userType, String productId, int userId,
                                       IEngineCallback callback, NetworkRequestGenerator requestGenerator) {
        Logger.i(TAG, "getLiveEngineParams, episode=" + episodeId
                + ", platform=" + platform
                + ", model" + model
                + ", engineVersion" + engineVersion
                + ", userType" + userType
                + ", productId" + productId);
        EngineParamsApi engineParamsApi = new EngineParamsApi(requestGenerator, episodeId, productId);
        engineParamsApi.getEngineParams(platform, model, engineVersion, userType, userId).enqueue(new NetworkCallback<EngineParamsResult>() {
            @Override
            public void onResult(Call<EngineParamsResult> call, @NonNull EngineParamsResult engineParams) {
                if (callback != null) {
                    callback.onSuccess(engineParams.toString());
                }
            }

            @Override
            public void onError(Call<EngineParamsResult> call, @NonNull NetworkError error) {
                if (callback != null) {
                    // A null error is reported as the literal text null rather than passed on as a
                    // null string.
                    callback.onError(error == null ? "null" : error.getErrorMsg());
                }
            }
        });
    }

    /**
     * Global variant: there is no episode id, so the API is built from the generator and product
     * id only. The request fields and callback handling match the episode variant.
     */
    public static void getEngineParams(String platform, String model, String engineVersion, String userType,
                                       String productId, int userId,
                                       IEngineCallback callback, NetworkRequestGenerator requestGenerator) {
        Logger.i(TAG, "getGlobalEngineParams, platform=" + platform
                + ", model" + model
                + ", engineVersion" + engineVersion
                + ", userType" + userType
                + ", productId" + productId
                + ", userId" + userId);
        EngineParamsApi engineParamsApi = new EngineParamsApi(requestGenerator, productId);
        engineParamsApi.getEngineParams(platform, model, engineVersion, userType, userId).enqueue(new NetworkCallback<EngineParamsResult>() {
            @Override
            public void onResult(Call<EngineParamsResult> call, @NonNull EngineParamsResult engineParams) {
                if (callback != null) {
                    callback.onSuccess(engineParams.toString());
                }
            }

            @Override
            public void onError(Call<EngineParamsResult> call, @NonNull NetworkError error) {
                if (callback != null) {
                    callback.onError(error == null ? "null" : error.getErrorMsg());
                }
            }
        });
    }
}

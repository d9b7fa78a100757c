/*
 * Describes a failed request and is built only through the four static factories, one per
 * ApiErrorType. Each factory fills just the fields its type uses and leaves the rest null or 0.
 * getErrorMsg then turns the populated fields into a short text, and the getters expose the type
 * and status code to callers that branch on them.
 */
package com.vallenix.engine.common.live.network;

import android.util.Log;

import okhttp3.ResponseBody;

/*
 * 网络错误，包含错误的类型等信息
 */
public final class NetworkError {

    private final ApiErrorType errorType;
    private Throwable throwable; // errorType 为 RESPONSE_FAIL 时有效
    private int responseCode; // errorType 为 RESPONSE_CODE 时有效
    private ResponseBody errorBody; // errorType 为 RESPONSE_CODE 时有效
    private String alert; // errorType 为 CUSTOM_ALERT 和 CONVERT_TYPE 时有效

    /**
     * Used by convertTypeError; no alert is set here, so getErrorMsg for this type yields
     * "parseResultFail:null".
     */
    private NetworkError() {
        this.errorType = ApiErrorType.CONVERT_TYPE;
    }

    /**
     * The alert constructor sets CUSTOM_ALERT, so customAlertError reports CUSTOM_ALERT and its
     * message is the alert as given.
     */
    private NetworkError(String alert) {
        this.alert = alert;
        this.errorType = ApiErrorType.CUSTOM_ALERT;
    }

    private NetworkError(Throwable throwable) {
        this.throwable = throwable;
        this.errorType = ApiErrorType.RESPONSE_FAIL;
    }

    private NetworkError(int responseCode, ResponseBody errorBody) {
        this.responseCode = responseCode;
        this.errorBody = errorBody;
        this.errorType = ApiErrorType.RESPONSE_CODE;
    }

    public static NetworkError responseFailError(Throwable throwable) {
        return new NetworkError(throwable);
    }

    public static NetworkError responseCodeError(int responseCode, ResponseBody body) {
        return new NetworkError(responseCode, body);
    }

    public static NetworkError customAlertError(String alert) {
        return new NetworkError(alert);
    }

    /*
     * 转换错误
     */
    public static NetworkError convertTypeError() {
        return new NetworkError();
    }

    public String getErrorMsg() {
        switch (errorType) {
            case RESPONSE_FAIL:
                // String.valueOf gives "null" for a null throwable instead of throwing.
                return String.valueOf(throwable);
            case RESPONSE_CODE:
                // The %s placeholder formats errorBody through its toString(), so a 404 gives
                // "404:" followed by that text.
                return String.format("%d:%s", responseCode, errorBody);
            case CUSTOM_ALERT:
                return alert;
            case CONVERT_TYPE:
                return String.format("%s:%s", "parseResultFail", alert);
            // All four ApiErrorType constants are handled above, so this branch is reached only if
            // the enum gains another constant.
            default:
                return "";
        }
    }

    public String getStackTraceString() {
        // Only RESPONSE_FAIL errors carry a throwable; for the other types it is null here.
        return Log.getStackTraceString(throwable);
    }

    public ApiErrorType getErrorType() {
        return errorType;
    }

    /**
     * Meaningful only for RESPONSE_CODE errors; 0 for every other type.
     */
    public int getResponseCode() {
        return responseCode;
    }

    public enum ApiErrorType {
        CUSTOM_ALERT, RESPONSE_FAIL, RESPONSE_CODE, CONVERT_TYPE
    }
}

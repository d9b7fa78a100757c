/*
 * An unchecked exception type whose nested ApiExceptionData holds the error fields of a failed
 * call.
 */
package com.bramenia.tutor.infra.api.base;

import androidx.annotation.Nullable;
import com.vallenix.tutor.common.model.BaseData;

/**
 * An API call that failed; {@link ApiExceptionData} is the error payload it carries.
 */
public class NetApiException extends RuntimeException {

    /**
     * Error payload carried by a failed API call; errorType may be null when the response does not set
     * it.
     */
    public static class ApiExceptionData extends BaseData {

        @Nullable
        public String errorType;

        /**
         * A primitive, so it reads 0 when never set.
         */
        public int businessStatus;

        public String message;

        public String nativeUrl;
    }
}

/*
 * Maps small integer wire codes to HTTP method constants and back. A static map keyed by each
 * constant's code is filled once when the enum loads, and every lookup goes through it. Codes with
 * no constant resolve to UNKNOWN, whose own code is -1.
 */
package com.vallenix.engine.client.http;

import java.util.HashMap;
import java.util.Map;

public enum HttpMethod {
    UNKNOWN("UNKNOWN", -1),
    GET("GET", 0),
    POST("POST", 1),
    PUT("PUT", 2),
    DELETE("DELETE", 3),
    HEAD("HEAD", 4);

    private static final Map<Integer, HttpMethod> map = new HashMap<Integer, HttpMethod>(HttpMethod.values().length);
    static {
        for (HttpMethod value : HttpMethod.values()) {
            map.put(value.getValue(), value);
        }
    }

    private String methodName;
    private int value;

    HttpMethod(String methodName, int value) {
        this.methodName = methodName;
        this.value = value;
    }

    public static String nameFromValue(int value) {
        // An unmapped code such as 9 yields "UNKNOWN". So does -1, through the UNKNOWN entry
        // itself.
        if (!map.containsKey(value)) {
            return UNKNOWN.getMethodName();
        }

        return map.get(value).getMethodName();
    }

    public static boolean isGet(int value) {
        return value == GET.getValue();
    }

    public String getMethodName() {
        return methodName;
    }

    public int getValue() {
        return value;
    }

    /** The wire code; fromInt reads it back. */
    public int toInt() {
        return value;
    }

    /** The constant with this wire code, UNKNOWN for any other. */
    public static HttpMethod fromInt(int value) {
        HttpMethod method = map.get(value);
        return method == null ? UNKNOWN : method;
    }
}

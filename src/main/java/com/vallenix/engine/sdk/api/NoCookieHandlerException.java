package com.vallenix.engine.sdk.api;

/**
 * Thrown by setUserConfig when the user config has no cookie handler.
 */
public class NoCookieHandlerException extends Exception {
}

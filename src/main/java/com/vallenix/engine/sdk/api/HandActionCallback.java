/*
 * Reports a recognized hand action as an int, together with its HandPosition.
 */
package com.vallenix.engine.sdk.api;

public interface HandActionCallback {
    void onHandActionCallback(int action, HandPosition position);
}

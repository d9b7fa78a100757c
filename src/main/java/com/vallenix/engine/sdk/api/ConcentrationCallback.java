/*
 * Reports each change of the concentration state as a single boolean.
 */
package com.vallenix.engine.sdk.api;

public interface ConcentrationCallback {
    void onConcentrationStateChanged(boolean concentrated);
}

/*
 * setProperties overwrites both public fields in one call, so a reused instance holds only the
 * latest connection state and rtt.
 */
package com.vallenix.engine.sdk.api;

/**
 * State of the command channel; native code fills it.
 */
public class CommandNetworkCondition {
    public boolean isConnected;
    public int rtt;

    public void setProperties(boolean isConnected, int rtt) {
        this.isConnected = isConnected;
        this.rtt = rtt;
    }
}

/*
 * Mutable holder for one network-quality sample, where setProperties overwrites all five public
 * fields in one call; for example, a lossRate of 25 means 2.5% loss.
 */
package com.vallenix.engine.sdk.api;

public class MediaNetworkCondition {
    public boolean isConnected;
    public boolean isStuck;

    public int rtt;                     //分数
    public int jitter;                  //分数
    public int lossRate;                //丢包率，千分之x

    public void setProperties(boolean isConnected, boolean isStuck, int rtt, int jitter, int lossRate){
        this.isConnected = isConnected;
        this.isStuck = isStuck;
        this.rtt = rtt;
        this.jitter = jitter;
        this.lossRate = lossRate;
    }
}

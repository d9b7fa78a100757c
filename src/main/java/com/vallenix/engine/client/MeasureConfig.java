/*
 * Holds the seven values the measurer reports with its results as public final fields, set once in
 * the constructor and never changed afterwards.
 */
package com.vallenix.engine.client;

/**
 * What the native network measurer reports with its results.
 */
public class MeasureConfig {
    public final String appVersion;
    public final String engineVersion;
    public final String schedulerHost;
    /**
     * The int fields are stored exactly as passed; no range or value is checked here.
     */
    public final int roomId;
    public final int networkType;
    public final int userType;
    public final int productId;

    public MeasureConfig(String appVersion, String engineVersion, String schedulerHost, int roomId,
                         int networkType, int userType, int productId) {
        this.appVersion = appVersion;
        this.engineVersion = engineVersion;
        this.schedulerHost = schedulerHost;
        this.roomId = roomId;
        this.networkType = networkType;
        this.userType = userType;
        this.productId = productId;
    }
}

/*
 * The storage path is fixed at construction, while the 4G permission can still be changed through
 * its setter on the same object. Neither value is checked, so a null path is kept as it is.
 */
package com.vallenix.engine.sdk.api;

/**
 * Settings of the engine's downloader.
 */
public class DownloadConfig {
    private final String storagePath;
    private boolean allowDownloadFor4G;

    public DownloadConfig(String storagePath, boolean allowDownloadFor4G) {
        this.storagePath = storagePath;
        this.allowDownloadFor4G = allowDownloadFor4G;
    }

    public String getStoragePath() {
        return storagePath;
    }

    public boolean isAllowDownloadFor4G() {
        return allowDownloadFor4G;
    }

    public void setAllowDownloadFor4G(boolean allowDownloadFor4G) {
        this.allowDownloadFor4G = allowDownloadFor4G;
    }
}

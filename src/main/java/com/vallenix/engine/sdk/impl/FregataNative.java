/*
 * Sets up a native download engine and exposes its controls as static native calls. The public
 * init builds a Config from the DownloadConfig's storage path and the http.proxyHost and
 * http.proxyPort system properties, then passes it to the native init. It then registers a
 * DownloadStrategyImpl, the caller's callback and the statistics callback, and finally stores the
 * DownloadConfig with EngineManager. The remaining methods keep no Java-side state and go straight
 * to native code.
 */
package com.vallenix.engine.sdk.impl;

import android.text.TextUtils;

import com.vallenix.engine.download.DownloadStrategyImpl;
import com.vallenix.engine.sdk.api.DownloadConfig;
import com.vallenix.engine.sdk.api.Downloader;
import com.vallenix.engine.sdk.api.DownloaderCallback;
import com.bramenia.android.method.call.record.lib.MethodRecordSDK;

public class FregataNative {
    /**
     * Native overload that receives the assembled Config; because it is private, outside code
     * reaches it only through the public init.
     */
    private static native void init(Config config);
    public static void init(DownloadConfig downloadConfig, DownloaderCallback downloaderCallback) {
        Config config = new FregataNative.Config();
        config.setStoragePath(downloadConfig.getStoragePath());
        String proxyHost = MethodRecordSDK.getSystemProperty("http.proxyHost");
        String proxyPort = MethodRecordSDK.getSystemProperty("http.proxyPort");
        // The defaults mean no proxy: an empty host and port 0. They stay in place when the
        // proxyHost property is empty or absent.
        config.setProxyHost("");
        config.setProxyPort(0);
        if (!TextUtils.isEmpty(proxyHost)) {
            config.setProxyHost(proxyHost);
            // A port that fails to parse, such as a missing property or "abc", is swallowed, which
            // leaves the host set with port 0.
            try {
                config.setProxyPort(Integer.parseInt(proxyPort));
            } catch (Exception e) {
            }
        }
        // The native engine receives its config before the strategy and callbacks are registered
        // on the following lines.
        FregataNative.init(config);

        FregataNative.setDownloadStrategy(new DownloadStrategyImpl());
        setDownloadCallback(downloaderCallback);
        setDownloadStatisticCallback();
        EngineManager.getInstance().setDownloadConfig(downloadConfig);
    }
    private static native void setDownloadStrategy(DownloadStrategyImpl downloadStrategy);
    private static native void setDownloadCallback(DownloaderCallback downloaderCallback);
    private static native void setDownloadStatisticCallback();
    public static native void onNetworkTypeChanged(int netType);
    public static native void addCommonQuery(String name, String value);
    public static native void updateParameter(String parameter);
    public static native void updateCookie(String cookie);
    public static native void setTest(boolean isTest);
    public static native void setHost(String hostType);
    public static native void deleteAllProjects();
    public static native void deleteProject(int goodsId);
    public static native void startProject(Downloader.DownloadInfo downloadInfo);
    public static native long getTotalDownloadSpeed();
    public static native int getDownloadStatus(int goodsId, Downloader.DownloadStatus status);
    public static native void resumeAll();
    public static native void cancelAll();
    public static native int[] getAllDownloadResources();

    public static class Config {
        private String proxyHost;
        private int proxyPort;
        private String storagePath;

        public String getProxyHost() {
            return proxyHost;
        }

        public int getProxyPort() {
            return proxyPort;
        }

        public String getStoragePath() {
            return storagePath;
        }

        public void setProxyHost(String proxyHost) {
            this.proxyHost = proxyHost;
        }

        public void setProxyPort(int proxyPort) {
            this.proxyPort = proxyPort;
        }

        public void setStoragePath(String storagePath) {
            this.storagePath = storagePath;
        }
    }
}

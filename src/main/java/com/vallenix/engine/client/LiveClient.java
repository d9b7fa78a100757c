/*
 * Wraps a native live client, plus the native command client and network measurer made from it,
 * each held as a long handle where 0 means none. The constructor registers a network-change
 * receiver and then creates the native client from a fresh config. Each later operation that
 * reaches native code first checks the live handle and returns -1, or does nothing, when it is 0.
 * The command client is created over the live one and started with the caller's callback, and it
 * is stopped before its native object is destroyed. The measurer belongs to the live client and is
 * released before it.
 */
package com.vallenix.engine.client;

import com.vallenix.engine.client.command.CommandClient;
import com.vallenix.engine.client.command.CommandClientCallback;
import com.vallenix.engine.client.command.CommandClientConfig;
import com.vallenix.engine.common.live.helper.NetworkHelper;
import com.vallenix.engine.common.live.network.NetworkRequestGenerator;

public class LiveClient {
    private long nativeLiveClient = 0; // native 客户端句柄
    private long nativeCommandClient = 0; // native 命令客户端句柄
    private long nativeMeasurer = 0; // native 网络测量器句柄

    /**
     * Kept after construction so update can reach its HTTP executor and swap the request
     * generator.
     */
    LiveClientConfig liveClientConfig;
    /**
     * Set by createCommandClient and cleared by destroyCommandClient; null means no command client
     * is running.
     */
    CommandClient commandClient;

    public LiveClient() {
        InitCommon(null, false);
    }

    /**
     * The public constructor passes a null generator and a non-test environment. The config object
     * itself, not JSON, is handed to native creation.
     */
    private void InitCommon(NetworkRequestGenerator generator, boolean isTestEnvironment) {
        NetworkHelper.initNetworkReceiver(new NetworkChangedBroadcaster());
        liveClientConfig = new LiveClientConfig(generator, isTestEnvironment);
        nativeLiveClient = nativeCreateLiveClient(liveClientConfig);
    }

    private int destroyClient() {
        if (nativeLiveClient == 0) {
            return -1;
        }
        // The measurer is released first because its destroy call needs the live client handle
        // that is released right after.
        if (nativeMeasurer != 0) {
            nativeDestroyMeasurer(nativeLiveClient, nativeMeasurer);
            nativeMeasurer = 0;
        }
        nativeDestroyLiveClient(nativeLiveClient);
        nativeLiveClient = 0;
        return 0;
    }

    public int createCommandClient(CommandClientConfig commandClientConfig, CommandClientCallback callback) {
        if (nativeLiveClient == 0) {
            return -1;
        }
        // The config crosses to native code as the JSON from CommandClientConfig.toJson. The Java
        // CommandClient only holds the returned handle, and start then connects the caller's
        // callback to it.
        nativeCommandClient = nativeCreateCommandClient(nativeLiveClient, commandClientConfig.toJson());
        commandClient = new CommandClient(nativeCommandClient);
        commandClient.start(callback);
        return 0;
    }

    public int destroyCommandClient() {
        if (nativeLiveClient == 0) {
            return -1;
        }
        if (commandClient == null) {
            return -1;
        }
        // Stopping first zeroes the wrapper's pointer and frees its native callback, so calls made
        // through the wrapper return early instead of reaching the native object destroyed below.
        commandClient.stop();
        commandClient = null;
        if (nativeCommandClient != 0) {
            nativeDestroyCommandClient(nativeLiveClient, nativeCommandClient);
        }
        nativeCommandClient = 0;
        return 0;
    }

    public int setOutRoomParameters(String json) {
        if (nativeLiveClient == 0) {
            return -1;
        }
        // A null or empty string is refused with -1 before native code sees it.
        if (json == null || json.isEmpty()) {
            return -1;
        }
        nativeSetOutRoomParameters(nativeLiveClient, json);
        return 0;
    }

    /**
     * At most one measurement runs at a time: an unfinished measurer makes this return 0 without
     * starting another, and a finished one is destroyed and replaced. Returns -1 without a live
     * client or when native creation fails.
     */
    public int startMeasurer(MeasureConfig measureConfig) {
        if (nativeLiveClient == 0) {
            return -1;
        }
        if (nativeMeasurer != 0) {
            if (nativeIsMeasureFinished(nativeLiveClient, nativeMeasurer)) {
                nativeDestroyMeasurer(nativeLiveClient, nativeMeasurer);
                nativeMeasurer = 0;
            } else {
                return 0;
            }
        }

        // If native creation returns 0, nativeMeasurer stays 0, so the next call creates a new
        // measurer instead of polling a dead one.
        nativeMeasurer = nativeCreateMeasurer(nativeLiveClient, measureConfig);
        if (nativeMeasurer == 0) {
            return -1;
        }
        nativeMeasurerStart(nativeMeasurer);
        return 0;
    }

    /**
     * Changes an existing client without recreating it. The new generator goes to the HTTP
     * executor held in the config, and only the test-environment flag goes to native code. Without
     * a live client the call is ignored with no result.
     */
    public void update(NetworkRequestGenerator generator, boolean isTestEnvironment) {
        if (nativeLiveClient == 0) {
            return;
        }
        liveClientConfig.getHttpExecutor().updateNetworkGenerator(generator);
        nativeSetIsTestEnvironment(nativeLiveClient, isTestEnvironment);
    }

    public CommandClient getCommandClient() {
        return commandClient;
    }

    /**
     * Raw handle for callers; 0 means no live client exists.
     */
    public long getNativeLiveClient() {
        return nativeLiveClient;
    }

    private native long nativeCreateLiveClient(LiveClientConfig liveClientConfig);

    private native void nativeDestroyLiveClient(long nativeLiveClient);

    private native long nativeCreateCommandClient(long nativeLiveClient, String commandClientConfig);

    private native void nativeDestroyCommandClient(long nativeLiveClient, long nativeCommandClient);

    private native long nativeCreateMeasurer(long nativeLiveClient, MeasureConfig measureConfig);

    private native void nativeDestroyMeasurer(long nativeLiveClient, long nativeMeasurer);

    private native void nativeMeasurerStart(long nativeMeasurer);

    private native boolean nativeIsMeasureFinished(long nativeLiveClient, long nativeMeasurer);

    private native void nativeSetIsTestEnvironment(long nativeLiveClient, boolean isTestEnvironment);

    private native void nativeSetOutRoomParameters(long nativeLiveClient, String outRoomJsonStr);
}

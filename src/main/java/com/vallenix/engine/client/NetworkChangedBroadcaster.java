/*
 * Relays a network change to each engine part that tracks the network, reading the current status
 * from NetworkHelper rather than from the string it receives. The live play engine is told first
 * and also supplies the room id used later for a network measurement. The command client, the
 * measurer, the TV engine with dump upload, and the native downloader follow in that order. Each
 * is reached only when EngineManager holds what it needs.
 */
package com.vallenix.engine.client;

import com.vallenix.engine.client.command.CommandClient;
import com.vallenix.engine.common.live.helper.NetworkHelper;
import com.vallenix.engine.sdk.api.EngineSdk;
import com.vallenix.engine.sdk.api.UserConfig;
import com.vallenix.engine.sdk.impl.DumpDataUpload;
import com.vallenix.engine.sdk.impl.EngineManager;
import com.vallenix.engine.sdk.impl.FregataNative;
import com.vallenix.engine.sdk.impl.LivePlayEngineImpl;
import com.vallenix.engine.sdk.impl.TvEngineImpl;

import org.webrtc.ContextUtils;

public class NetworkChangedBroadcaster implements NetworkHelper.INetworkChangeCallback {
    @Override
    public void onNetworkChange(String s) {
        // Stays 0 when there is no live play engine, and the measurement then reports room 0.
        int roomId = 0;
        LivePlayEngineImpl impl = EngineManager.getInstance().getLive();
        if(impl != null) {
            roomId = impl.getRoomId();
            impl.networkTypeChanged(NetworkHelper.getNetworkStatus());
        }

        // Without a client the command client and measurement steps are skipped; the TV engine,
        // dump upload and download steps still run.
        if(EngineManager.getInstance().getClient() != null) {
            CommandClient client = EngineManager.getInstance().getClient().getCommandClient();
            if (client != null) {
                client.networkTypeChanged(NetworkHelper.getNetworkStatus());
            }
        }

        UserConfig userConfig = EngineManager.getInstance().getUserConfig();
        // A measurement starts only while the network is available, and startMeasurer skips it if
        // an earlier one is still running.
        if(EngineManager.getInstance().getClient() != null && userConfig != null
                && NetworkHelper.isNetworkAvailable(ContextUtils.getApplicationContext())) {
            MeasureConfig measureConfig = new MeasureConfig(userConfig.getAppVersion(), EngineSdk.version(), userConfig.getSchedulerHost(), roomId,
                    userConfig.getNetworkType(), userConfig.getUserType(), userConfig.getProductId());
            EngineManager.getInstance().getClient().startMeasurer(measureConfig);
        }

        // tryLock does not wait: if the write lock is held, the TV engine and dump upload miss
        // this change entirely.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                TvEngineImpl tv = EngineManager.getInstance().getTv();
                if (tv != null) {
                    tv.onNetworkChange(NetworkHelper.getNetworkStatus());
                }
                DumpDataUpload.onNetworkChange();
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        // The native downloader is notified only once a download config exists.
        if (EngineManager.getInstance().getDownloadConfig() != null) {
            FregataNative.onNetworkTypeChanged(NetworkHelper.getNetworkStatus());
        }
    }
}

/*
 * Pairs a live play engine with a replay engine for one room. init builds both engines, registers
 * this room as the live engine's LiveReplayCallback, and asks for engine parameters. When
 * OnOpenMedia arrives, the replay engine opens media with the client and parameter string saved in
 * init.
 */
package com.vallenix.engine.sdk.impl;

import com.vallenix.engine.client.LiveClient;
import com.vallenix.engine.sdk.api.LiveConfig;
import com.vallenix.engine.sdk.api.LivePlayEngineCallback;
import com.vallenix.engine.sdk.api.ReplayEngineCallback;

public class LiveReplayRoom implements LiveReplayCallback {
    private LiveConfig liveConfig;
    private LivePlayEngineCallback liveCallback;
    private ReplayEngineCallback replayCallback;
    private LiveClient liveClient;
    private String params;
    private ReplayEngineImpl replay;
    private LivePlayEngineImpl live;

    public LiveReplayRoom(LiveConfig config, LivePlayEngineCallback liveCallback, ReplayEngineCallback replayCallback) {
        this.liveConfig = config;
        this.liveCallback = liveCallback;
        this.replayCallback = replayCallback;
    }

    /**
     * Both fields are nulled after release, so a second destroy does nothing.
     */
    public void destroy() {
        if (replay != null){
            replay.closeMedia();
            replay = null;
        }

        if (live != null){
            live.disconnect();

            live = null;
        }
        
    }

    /**
     * Always returns 0. It must run before OnOpenMedia, which relies on replay, params and
     * liveClient set here.
     */
    public int init(LiveClient client, String param) {
        replay = new ReplayEngineImpl(replayCallback,true);
        live  = new LivePlayEngineImpl(client, liveCallback);
        live.setLiveReplayCallback(this);
        liveClient = client;
        params = param;

        live.requestEngineParams(liveConfig);
        return 0;
    }

    @Override
    public void OnOpenMedia() {
        replay.openMedia(params,liveClient);
    }

    public LivePlayEngineImpl getLive() {
        return live;
    }

    public ReplayEngineImpl getReplay() {
        return replay;
    }
}

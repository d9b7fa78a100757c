/*
 * Reacts to engine player events for one RegularPlayer: when a prepared id is among the player's
 * pending ids, it clears the player's current state, turns looping off and starts playback; on any
 * error it clears the current state and destroys that id. The other callbacks do nothing.
 */
package com.vallenix.zebra.live.helper.engine.player;

import com.vallenix.zebra.live.engine.player.MediaPlayerEngine;
import com.vallenix.zebra.live.engine.player.MediaPlayerEngineCallback;

import unnamed.RegularPlayer;

/**
 * RegularPlayer 的播放回调：准备完成后开始播放，出错时销毁
 */
class RegularPlayerCallback implements MediaPlayerEngineCallback {
    final RegularPlayer regularPlayer;

    @Override
    public void onPrepared(int id) {
        // Prepared events for ids outside this player's pending set are ignored, so they are not
        // started.
        if (RegularPlayer.getPendingIds(regularPlayer).contains(id)) {
            RegularPlayer.resetCurrent(regularPlayer);
            MediaPlayerEngine.setLooping(id, false);
            RegularPlayer.resetCurrent(regularPlayer);
            MediaPlayerEngine.start(id);
        }
    }

    @Override
    public void onOpenFileFailed(int id, String path) {
    }

    @Override
    public void onSeekComplete(int id, int msec) {
    }

    @Override
    public void onError(int id, int what, int extra) {
        RegularPlayer.resetCurrent(regularPlayer);
        // Destroys the failing id whatever the error codes are.
        MediaPlayerEngine.destroy(id);
    }

    @Override
    public void onInfo(int id, int what, int extra) {
    }

    @Override
    public void onCompletion(int id) {
    }

    @Override
    public void onBellEnd(int id) {
    }

    @Override
    public void onDecodingOneFrameElapsed(int id, int elapsedTimeMs) {
    }

    public RegularPlayerCallback(RegularPlayer regularPlayer) {
        this.regularPlayer = regularPlayer;
    }
}

/*
 * Extends the engine's replay callback with event codes and handler methods for replay data,
 * errors, loading state, media info and the simulated-room sequence. Its codes sit in the 1000s
 * and 3000s, apart from the live callback's ranges. CALLBACK_ON_USER_DATA here is 1000, while the
 * live interface's constant of that name is 2003.
 */
package com.vallenix.zebra.live.engine;

import com.vallenix.engine.sdk.api.ReplayEngineCallback;

import java.util.List;

public interface IReplayEngineCallback extends ReplayEngineCallback {
    int CALLBACK_ON_USER_DATA = 1000;
    int CALLBACK_ON_ERROR = 1001;
    int CALLBACK_ON_VIDEO_FRAME_RECEIVED = 1002;
    int CALLBACK_ON_RADIO = 1003;

    int CALLBACK_ON_SYNC_MEDIA = 3001;
    int CALLBACK_ON_SROOM_START = 3002;
    int CALLBACK_ON_SROOM = 3003;
    int CALLBACK_ON_SROOM_FINISHED = 3004;
    int CALLBACK_ON_REPLAY_LOADING_STATUS = 3005;
    int CALLBACK_ON_MEDIA_INFO = 3006;
    int CALLBACK_ON_SROOM_RADIO = 3007;

    void onUserData(byte[] data);

    void onError(int errorType, int errorCode);

    void onRadio(byte[] data);

    void onSyncMedia();

    void onSimulatedRoomStart();

    void onSimulatedRoom(List<byte[]> data);

    void onSimulatedRoomFinished();

    void onReplayLoadingStatus(boolean loading);

    void onMediaInfo(MediaInfo mediaInfo);

    void onSimulatedRoomRadio(List<byte[]> data);
}

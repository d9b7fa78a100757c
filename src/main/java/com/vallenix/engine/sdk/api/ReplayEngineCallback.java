/*
 * Replay events: errors as a code pair, frame sizes, user data and radio bytes, and a loading
 * flag. A simulated room delivers its messages as lists of byte arrays between its start and
 * finish events, followed by media sync and MediaInfo.
 */
package com.vallenix.engine.sdk.api;

import com.vallenix.zebra.live.engine.MediaInfo;

import java.util.List;

/**
 * Replay events, raised by the native replay engine.
 */
public interface ReplayEngineCallback extends VolumeStreamChangedCallback {
    void onError(int error, int code);
    void onVideoFrameReceived(int width, int height);
    void onUserData(byte[] data);
    void onRadio(byte[] data);
    void onReplayLoadingStatus(boolean isLoading);
    void onSimulatedRoom(List<byte[]> dataList);
    void onSimulatedRoomRadio(List<byte[]> dataList);
    void onSimulatedRoomStart();
    void onSimulatedRoomFinished();
    void onSyncMedia();
    void onMediaInfo(MediaInfo mediaInfo);
}

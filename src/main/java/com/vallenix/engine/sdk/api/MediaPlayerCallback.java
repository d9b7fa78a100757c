/*
 * Every method carries playerId, so one callback can serve several players at once. Seeks are
 * matched by seekId, and errors and info each come as a type and a value.
 */
package com.vallenix.engine.sdk.api;

public interface MediaPlayerCallback {
    void onOpenFileFailed(int playerId, String mediaPath);
    void onPrepared(int playerId);
    void onCompletion(int playerId);
    void onBellEnd(int playerId);
    void onSeekComplete(int playerId, int seekId);
    void onDecodingOneFrameElapsed(int playerId, int elapsed);
    void onError(int playerId, int errorType, int errorCode);
    void onInfo(int playerId, int infoType, int infoVal);
}

/*
 * Download events keyed by msgId: start and end of a whole download and of each named slice, with
 * an error code and message.
 */
package com.vallenix.engine.sdk.api;

public interface DownloaderCallback {
    void downloadStart(int msgId);
    void downloadEnd(int msgId, int errCode, String errMsg);
    void sliceStart(int msgId, String fileName);
    void sliceEnd(int msgId, String fileName, int errCode, String errMsg);
}

/*
 * Screen recorder results: an error as two int codes, or the finished file's path.
 */
package com.vallenix.engine.screen;

public interface ScreenRecorderCallback {
    void onRecordError(int what, int extra);
    void onRecordFileReady(String filePath);
}

/*
 * Receives the start, progress, end result and cancel events of a compose job.
 */
package com.vallenix.engine.record.compose;

public interface IComposerCallback {
    void onComposeStart();
    void onComposeProgress(int progress);
    void onEnd(int result);
    void onComposeCancel();
}

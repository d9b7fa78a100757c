/*
 * Recording session events: the render view and preview become ready, the camera switches and AI
 * resources load. Chorus, solo and PIP material become prepared. Recording starts, pauses,
 * resumes, stops with a path, and drops its last segment. Scene, instruction and sound items
 * report start and end in pairs, and errors arrive as one int.
 */
package com.vallenix.engine.sdk.api;

import com.vallenix.engine.render.view.GLTextureView;

public interface RecordEngineCallback {
    void onRenderViewReady(GLTextureView view);
    void onPreviewStart(boolean success);
    void onCameraSwitchDone(boolean isFrontCamera);
    void onAIResourceLoaded(int result);
    void onChorusVideoPrepared();
    void onSoloAudioPrepared();
    void onSoloPIPPrepared();
    void onRecordStart();
    void onRecordPause();
    void onRecordResume();
    void onRecordStop(String path);
    /**
     * remainSegments is the count left once the last segment is gone.
     */
    void onRecordDeleteLastDone(int remainSegments);
    void onRecordKSongAACFileFinished(String path);
    void onSceneStart(String scene);
    void onSceneEnd(String scene);
    void onInstructionStart(String instruction);
    void onInstructionEnd(String instruction);
    void onSoundStart(String sound);
    void onSoundEnd(String sound);
    void onError(int error);
}

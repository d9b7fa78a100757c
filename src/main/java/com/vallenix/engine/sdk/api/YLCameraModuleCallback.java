/*
 * Camera module events: render view ready, camera switch as a YLCameraType, captured picture bytes
 * and int errors.
 */
package com.vallenix.engine.sdk.api;

import com.vallenix.engine.render.view.GLTextureView;
import com.vallenix.engine.sdk.api.YLCameraModule.YLCameraType;

import java.nio.ByteBuffer;

public interface YLCameraModuleCallback {
    void onRenderViewReady(GLTextureView view);
    void onCameraSwitchDone(YLCameraType cameraType);
    void onPictureData(ByteBuffer data);
    void onError(int error);
}

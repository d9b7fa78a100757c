/*
 * Readiness of the beauty effect and of the AI sticker, plus beauty failures as codes.
 */
package com.vallenix.engine.sdk.api;

public interface EffectCallback {
    void onBeautyReady();
    void onBeautyError(int error);
    void onAIStickerReady();
}

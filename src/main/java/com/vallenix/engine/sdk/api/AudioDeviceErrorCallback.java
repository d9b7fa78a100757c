package com.vallenix.engine.sdk.api;

/**
 * 音频设备异常回调
 */
public interface AudioDeviceErrorCallback {
    /**
     * Used as the errorType argument; the subtype constants below share the same number space.
     */
    int AUDIO_DEVICE_ERROR_AAUDIO_RENDER = -3001;
    /**
     * 底层音频设备运行时出错时触发
     * @param errorType 错误类型
     * @param errorSubType 子错误码
     */
    void onAudioDeviceRuntimeError(int errorType, int errorSubType);

    /* type: AUDIO_DEVICE_ERROR_AAUDIO_RENDER */
    int AUDIO_DEVICE_ERROR_AAUDIO_RENDER_CANNOT_RECOVER = - 3001;
    /**
     * Subtypes start at the same value as the type itself, so -3001 means CANNOT_RECOVER only when
     * read as errorSubType.
     */
    int AUDIO_DEVICE_ERROR_AAUDIO_RENDER_FIRST_OCCURRED = - 3002;
}

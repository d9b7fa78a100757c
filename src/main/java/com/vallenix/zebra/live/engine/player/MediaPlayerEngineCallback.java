package com.vallenix.zebra.live.engine.player;

import com.vallenix.engine.sdk.api.MediaPlayerCallback;
import com.bramenia.android.metis.data.common.UnProguard;

/**
 * 播放状态监听
 */
public interface MediaPlayerEngineCallback extends UnProguard, MediaPlayerCallback {
    /**
     * 开始缓冲
     */
    int WHAT_CODE_BUFFERING_START = 701;

    /**
     * 缓冲结束
     */
    int WHAT_CODE_BUFFERING_END = 702;

}

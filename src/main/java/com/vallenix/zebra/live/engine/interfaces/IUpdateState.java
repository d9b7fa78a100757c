package com.vallenix.zebra.live.engine.interfaces;

import com.bramenia.android.metis.data.common.UnProguard;

/**
 * 更新 状态
 */
public interface IUpdateState extends UnProguard {
    /**
     * 是否响铃
     */
    boolean isRing();

    /**
     * 当前阶段index
     */
    int getCurrentStageIndex();
}

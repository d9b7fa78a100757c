package com.vallenix.zebra.live.engine.interfaces;

import com.vallenix.zebra.live.engine.conan.ActiveStage;
import com.vallenix.zebra.live.engine.conan.Stage;
import com.vallenix.zebra.live.engine.conan.UpdateStage;
import com.bramenia.android.metis.data.common.UnProguard;

import java.util.List;

/**
 * 阶段列表
 */
public interface IStageInfo extends UnProguard {
    /**
     * 阶段列表
     */
    List<? extends IStage> getStageList();

    /**
     * 当前Stage 的index
     */
    int getActiveStageIndex();

    /**
     * 激活某一个阶段
     */
    Stage activeStage(ActiveStage activeStage);


    /**
     * 更新 阶段
     */
    Stage updateStage(UpdateStage updateStage);
}

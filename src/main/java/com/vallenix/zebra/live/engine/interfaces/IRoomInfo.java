/*
 * Holds a room's state as getters and setters: start time, playing state, page state and
 * membership can be replaced, while stage info, global widget configs and keynote info are only
 * read, and widget state changes go through updateGlobalWidgetState.
 */
package com.vallenix.zebra.live.engine.interfaces;

import com.vallenix.zebra.live.engine.conan.KeynoteInfo;
import com.vallenix.zebra.live.engine.conan.PageState;
import com.vallenix.zebra.live.engine.conan.widget.WidgetConfig;
import com.vallenix.zebra.live.engine.conan.widget.WidgetState;
import com.bramenia.android.metis.data.common.UnProguard;

import java.util.List;

import unnamed.IPlayingState;

/**
 * 活动房间信息
 */
public interface IRoomInfo extends UnProguard {
    long getStartTime();

    IPlayingState getPlayingState();

    void setPlayingState(IPlayingState state);

    void setStartTime(long startTime);

    PageState getPageState();

    void setPageState(PageState pageState);

    IMemberShip getMembership();

    void setMembership(IMemberShip membership);

    /**
     * Returns the IStageInfo that holds the stage list and the active stage index.
     */
    IStageInfo getStageInfo();

    List<WidgetConfig> getGlobalWidgetConfig();

    void updateGlobalWidgetState(WidgetState state);

    /**
     * 随堂笔记信息
     */
    KeynoteInfo getKeynoteInfo();
}

/*
 * Carries a server message and whether, and after what wait, the room is to be destroyed.
 */
package com.vallenix.zebra.live.engine.interfaces;

import com.bramenia.android.metis.data.common.UnProguard;

/**
 * 服务器 数据通知
 */
public interface IServerNotify extends UnProguard {
    boolean isDestroyRoomNotify();

    String getMessage();

    long getDestroyRoomWait();
}

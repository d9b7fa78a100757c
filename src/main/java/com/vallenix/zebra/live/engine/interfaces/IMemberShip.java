package com.vallenix.zebra.live.engine.interfaces;

import com.bramenia.android.metis.data.common.UnProguard;

/**
 * 活动 房间 参与者 信息
 */
public interface IMemberShip extends UnProguard {
    /**
     * Whether the teacher is currently present in the room.
     */
    boolean isTeacherInRoom();
}

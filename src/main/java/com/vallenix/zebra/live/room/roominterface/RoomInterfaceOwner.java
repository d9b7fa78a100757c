package com.vallenix.zebra.live.room.roominterface;

import com.bramenia.android.metis.data.common.UnProguard;

import unnamed.RoomBundle;
import unnamed.RoomInterface2;

/**
 * Lets a component receive the room interface from outside. The implementation may read the room
 * bundle during inject, so the bundle must be ready by then.
 */
public interface RoomInterfaceOwner extends UnProguard {
    /**
     *  注入roomInterface
     *   */
    <T extends RoomBundle> void inject(RoomInterface2<T> roomInterface);

    /**
     *  获取roomInterface
     *   */
    <T extends RoomBundle> RoomInterface2<T> getRoomInterface();
}

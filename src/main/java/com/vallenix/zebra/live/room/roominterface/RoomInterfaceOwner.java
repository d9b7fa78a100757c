/*
 * Contract for objects that are given a room interface through inject and return it from
 * getRoomInterface, typed to the room's BaseRoom subclass.
 */
package com.vallenix.zebra.live.room.roominterface;

import com.bramenia.android.metis.data.common.UnProguard;

import com.vallenix.zebra.live.conan.BaseRoom;
import unnamed.IRoomInterface;

public interface RoomInterfaceOwner extends UnProguard {
    /**
     *  注入roomInterface
     *   */
    <T extends BaseRoom> void inject(IRoomInterface<T> roomInterface);

    /**
     *  获取roomInterface
     *   */
    <T extends BaseRoom> IRoomInterface<T> getRoomInterface();
}

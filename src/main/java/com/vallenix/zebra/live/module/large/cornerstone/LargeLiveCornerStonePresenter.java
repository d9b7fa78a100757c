/*
 * Links the live engine to the presenter. The engine asks for a callback, receives a listener that
 * is created on first request and then cached, and that listener forwards each item to the
 * one-argument onUserData, so dispatch is on.
 */
package com.vallenix.zebra.live.module.large.cornerstone;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import org.jetbrains.annotations.Nullable;

import unnamed.LiveEngineCallbackProvider;
import unnamed.UserDataListener;
import unnamed.UserDataListenerBase;

public class LargeLiveCornerStonePresenter extends LargeCornerStonePresenter implements LiveEngineCallbackProvider {

    private UserDataListener liveControllerCallback;

    private UserDataListener getLiveControllerCallback() {
        if (liveControllerCallback == null) {
            liveControllerCallback = new UserDataListenerBase() {
                @Override
                public void onUserData(IUserData userData) {
                    LargeLiveCornerStonePresenter.this.onUserData(userData);
                }
            };
        }
        return liveControllerCallback;
    }

    @Override
    @Nullable
    public UserDataListener getLiveEngineCallback() {
        return getLiveControllerCallback();
    }
}

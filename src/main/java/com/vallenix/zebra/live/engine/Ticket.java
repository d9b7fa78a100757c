/*
 * Carries one session's room, user, team and credential data and turns it into the engine's
 * LiveConfig and UserConfig. Public fields are assigned directly, while network type, scheduler
 * host and the two byte arrays are private and set through setters. Both builders read these
 * values at call time, along with the app's current user type and the device name, so the setters
 * must run before a config is built. writeJson serializes the whole object through JsonHelper.
 */
package com.vallenix.zebra.live.engine;

import android.os.Build;

import com.vallenix.engine.sdk.api.LiveConfig;
import com.vallenix.engine.sdk.api.UserConfig;
import com.zensazo.android.common.json.IJsonable;

import java.nio.ByteBuffer;

import unnamed.AppContextHolder;
import unnamed.CheckableItem;
import unnamed.DeviceNameHelper;
import unnamed.JsonHelper;

public class Ticket extends CheckableItem implements IJsonable {
    public int id;

    public int userId;
    public int teamId;
    public int teacherId;
    public String signature;
    public String cookie;

    public int appType;
    public String appVersion;

    public Ticket() {
    }

    /**
     * authExtension and featureSet must both be set first, because ByteBuffer.wrap throws
     * NullPointerException on a null array. wrap also shares the array rather than copying it, so
     * later changes to that array show through the wrapping buffer.
     */
    public LiveConfig getLiveConfig() {
        // The Android version is sent as "android_" plus the SDK level, e.g. "android_30" on level
        // 30.
        return new LiveConfig.Builder()
                .setRoomId(id)
                .setUserId(userId)
                .setTeamId(teamId)
                .setUserType(AppContextHolder.getInstance().getUserType())
                .setNetworkType(networkType)
                .setPersistentCookie(cookie)
                .setSessionCookie("fake_sess_fake_sess_fake_sess_fake_sess_fake_sess_fake_sess_fake_sess_fake_sess_fake_sess_fake_sess_fake_sess_fake_sess_fake_sess_fake_sess")
                .setSignature(signature)
                .setModel(DeviceNameHelper.getDeviceName())
                .setAndroidVersion("android_" + Build.VERSION.SDK_INT)
                .setAppVersion(appVersion)
                .setSchedulerHost(schedulerHost)
                .setAuthExtension(ByteBuffer.wrap(authExtension))
                .setFeatures(ByteBuffer.wrap(featureSet)).build();
    }

    /**
     * The ticket's user as the engine's user config (EngineSdk.setUserConfig), which the engine
     * needs before it enters a room. Built fresh on each call, like getLiveConfig.
     */
    public UserConfig getUserConfig() {
        return new UserConfig.Builder()
                .setUserId(userId)
                .setUserType(AppContextHolder.getInstance().getUserType())
                .setProductId(appType)
                .setAppVersion(appVersion)
                .setNetworkType(networkType)
                .setModel(DeviceNameHelper.getDeviceName())
                // setSchedulerHost is the builder's deprecated no-op; setServerHost sets the host.
                .setServerHost(schedulerHost)
                .build();
    }

    /**
     * Until their setters run, networkType stays 0 and the other three stay null.
     */
    private int networkType;
    private String schedulerHost;
    private byte[] authExtension;
    private byte[] featureSet;

    public void setAuthExtension(byte[] authExtension) {
        this.authExtension = authExtension;
    }

    public void setFeatureSet(byte[] featureSet) {
        this.featureSet = featureSet;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public void setSchedulerHost(String schedulerHost) {
        this.schedulerHost = schedulerHost;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public String writeJson() {
        return JsonHelper.INSTANCE.toJson(this, Ticket.class);
    }
}

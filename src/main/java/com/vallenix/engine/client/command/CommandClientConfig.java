/*
 * Holds the command client's connection settings and serialises them to JSON with GsonHelper for
 * the native side. createConfig copies the room, user, team, role, app version, signature and
 * cookies from a LiveConfig. It also Base64-encodes the features and auth extension and stamps the
 * current SDK version. The setters return the config so calls can be chained.
 */
package com.vallenix.engine.client.command;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.bramenia.android.common.helper.GsonHelper;
import com.vallenix.engine.sdk.api.EngineSdk;
import com.vallenix.engine.sdk.api.LiveConfig;

public class CommandClientConfig {
    private int roomId;
    private String signature;

    private String schedulerServer;
    /**
     * Base64 text rather than raw bytes when filled by createConfig; null when the LiveConfig has
     * no features.
     */
    private String features;
    private String sessionCookie;
    private String persistentCookie;
    private int userId;
    private int teamId;
    /**
     * createConfig fills this from LiveConfig's user type.
     */
    private int userRole;
    /**
     * Keeps this default unless setAppType is called; createConfig never calls it.
     */
    private int appType = 3;
    private String appVersion;
    /**
     * Keeps this default unless setLiveMessageVersion is called; createConfig never calls it.
     */
    private byte liveMessageVersion = 7;

    /**
     * Base64 text of the LiveConfig's auth extension, or null when it has none.
     */
    private String authExtension;

    /**
     * There is no setter: only createConfig fills this, with EngineSdk.version(), so a config
     * built through the setters alone leaves it null.
     */
    private String engine_version;

    /**
     * NO_WRAP keeps each Base64 value on one line with no trailing newline, so the encoded text
     * sits in a single JSON string as it is. For example, a 3-byte features array becomes 4 Base64
     * characters. A missing features array or auth extension leaves that field null.
     */
    public static CommandClientConfig createConfig(@NonNull final LiveConfig liveConfig, String schedulerServer) {
        CommandClientConfig clientConfig = new CommandClientConfig();
        clientConfig.setRoomId(liveConfig.getRoomId());
        clientConfig.setUserId(liveConfig.getUserId());
        clientConfig.setTeamId(liveConfig.getTeamId());
        clientConfig.setUserRole(liveConfig.getUserType());
        clientConfig.setAppVersion(liveConfig.getAppVersion());
        if (liveConfig.getFeatures() != null) {
            clientConfig.setFeatures(Base64.encodeToString(liveConfig.getFeatures(), Base64.NO_WRAP));
        }
        if (liveConfig.getAuthExtension() != null) {
            clientConfig.setAuthExtension(Base64.encodeToString(liveConfig.getAuthExtension().array(), Base64.NO_WRAP));
        }
        // Signature and both cookies are copied without checks, so nulls pass straight through to
        // the JSON.
        clientConfig.setSignature(liveConfig.getSignature());
        clientConfig.setPersistentCookie(liveConfig.getPersistentCookie());
        clientConfig.setSessionCookie(liveConfig.getSessionCookie());
        clientConfig.setSchedulerServer(schedulerServer);
        clientConfig.engine_version = EngineSdk.version();
        return clientConfig;
    }

    public int getAppType() {
        return appType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAuthExtension() {
        return authExtension;
    }

    /**
     * Getter for engine_version; the field name differs from the getter's.
     */
    public String getEngineVersion() {
        return engine_version;
    }

    public String getFeatures() {
        return features;
    }

    public byte getLiveMessageVersion() {
        return liveMessageVersion;
    }

    public String getPersistentCookie() {
        return persistentCookie;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getSchedulerServer() {
        return schedulerServer;
    }

    public String getSessionCookie() {
        return sessionCookie;
    }

    public String getSignature() {
        return signature;
    }

    public int getTeamId() {
        return teamId;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserRole() {
        return userRole;
    }

    public CommandClientConfig setAppType(int appType) {
        this.appType = appType;
        return this;
    }

    public CommandClientConfig setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public CommandClientConfig setAuthExtension(String authExtension) {
        this.authExtension = authExtension;
        return this;
    }

    public CommandClientConfig setFeatures(String features) {
        this.features = features;
        return this;
    }

    public CommandClientConfig setLiveMessageVersion(byte liveMessageVersion) {
        this.liveMessageVersion = liveMessageVersion;
        return this;
    }

    public CommandClientConfig setPersistentCookie(String persistentCookie) {
        this.persistentCookie = persistentCookie;
        return this;
    }

    public CommandClientConfig setRoomId(int roomId) {
        this.roomId = roomId;
        return this;
    }

    public CommandClientConfig setSchedulerServer(String schedulerServer) {
        this.schedulerServer = schedulerServer;
        return this;
    }

    public CommandClientConfig setSessionCookie(String sessionCookie) {
        this.sessionCookie = sessionCookie;
        return this;
    }

    public CommandClientConfig setSignature(String signature) {
        this.signature = signature;
        return this;
    }

    public CommandClientConfig setTeamId(int teamId) {
        this.teamId = teamId;
        return this;
    }

    public CommandClientConfig setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public CommandClientConfig setUserRole(int userRole) {
        this.userRole = userRole;
        return this;
    }

    /**
     * LiveClient.createCommandClient calls this because its native call takes this JSON string
     * rather than the object.
     */
    public String toJson() {
        return GsonHelper.toJson(this);
    }
}

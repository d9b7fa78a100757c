package com.vallenix.engine.sdk.api;

import androidx.annotation.NonNull;

import com.vallenix.engine.sdk.impl.EngineManager;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * 直播进入房间接口参数配置属性
 **/
public class LiveConfig {
    /**
     * Every field not set keeps its default: 0 for the int fields and null for the strings and
     * buffers.
     */
    public static class Builder {
        /**
         * Instantiates a new Builder.
         */
        public Builder() {}

        private int roomId = 0;
        private int userId = 0;
        private int teamId = 0;
        private int userType = 0;
        private int networkType = 0;
        private String persistentCookie;
        private String sessionCookie;
        private String signature;
        private String model;
        private String androidVersion;
        private String appVersion;
        /**
         * Only the reference to the buffer is kept; later changes to it by the caller appear in
         * built configs.
         */
        private ByteBuffer authExtension;
        private ByteBuffer features;

        /**
         * Sets room id.
         *
         * @param roomId the roomId
         * @return the Builder
         */
        public Builder setRoomId(int roomId) {
            this.roomId = roomId;
            return this;
        }

        /**
         * Sets user id.
         *
         * @param userId the userId
         * @return the Builder
         */
        public Builder setUserId(int userId) {
            this.userId = userId;
            return this;
        }

        /**
         * Sets team id.
         *
         * @param teamId the teamId
         * @return the Builder
         */
        public Builder setTeamId(int teamId) {
            this.teamId = teamId;
            return this;
        }

        /**
         * Sets user type.
         *
         * @param userType the userType
         * @return the Builder
         */
        public Builder setUserType(int userType) {
            this.userType = userType;
            return this;
        }

        /**
         * Sets network type.
         *
         * @param networkType the networkType
         * @return the Builder
         */
        public Builder setNetworkType(int networkType) {
            this.networkType = networkType;
            return this;
        }

        /**
         * Sets persistent cookie.
         *
         * @param persistentCookie the persistentCookie
         * @return the Builder
         */
        public Builder setPersistentCookie(String persistentCookie) {
            this.persistentCookie = persistentCookie;
            return this;
        }

        /**
         * Sets session cookie.
         *
         * @param sessionCookie the sessionCookie
         * @return the Builder
         */
        public Builder setSessionCookie(String sessionCookie) {
            this.sessionCookie = sessionCookie;
            return this;
        }

        /**
         * Sets signature.
         *
         * @param signature the signature
         * @return the Builder
         */
        public Builder setSignature(String signature) {
            this.signature = signature;
            return this;
        }

        /**
         * 设置调度服务地址, 已经取消这个配置
         *
         * @param schedulerHost the scheduler host
         * @return the Builder
         * @deprecated scheduler host is taken from the user config
         */
        @Deprecated
        public Builder setSchedulerHost(String schedulerHost) {
            // The argument is dropped, so calling this has no effect on the built config.
            return this;
        }

        /**
         * Sets model.
         *
         * @param model the model
         * @return the Builder
         */
        public Builder setModel(String model) {
            this.model = model;
            return this;
        }

        /**
         * Sets android version.
         *
         * @param androidVersion the android version
         * @return the Builder
         */
        public Builder setAndroidVersion(String androidVersion) {
            this.androidVersion = androidVersion;
            return this;
        }

        /**
         * Sets app version.
         *
         * @param appVersion the app version
         * @return the Builder
         */
        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        /**
         * Sets auth extension.
         *
         * @param authExtension the auth extension
         * @return the Builder
         */
        public Builder setAuthExtension(@NonNull ByteBuffer authExtension) {
            // The buffer reference is stored as it is; its position and limit are not changed
            // here.
            this.authExtension = authExtension;
            return this;
        }

        /**
         * Sets features.
         *
         * @param features the features
         * @return the Builder
         */
        public Builder setFeatures(@NonNull ByteBuffer features) {
            // getFeatures later calls array() on this buffer, so it must have an accessible
            // backing array; a direct or read-only buffer throws there, not here.
            this.features = features;
            return this;
        }

        /**
         * 对上层屏蔽接口内部参数具体实现。
         *
         * @return liveConfig
         */
        public LiveConfig build() {
            // Each build makes a new config, so one Builder can make several configs; ByteBuffer
            // fields are shared between them.
            LiveConfig config = new LiveConfig();
            config.roomId = this.roomId;
            config.userId = this.userId;
            config.teamId = this.teamId;
            config.userType = this.userType;
            config.networkType = this.networkType;
            config.persistentCookie = this.persistentCookie;
            config.sessionCookie = this.sessionCookie;
            config.signature = this.signature;
            config.model = this.model;
            config.androidVersion = this.androidVersion;
            config.appVersion = this.appVersion;
            config.authExtension = this.authExtension;
            config.features = this.features;

            return config;
        }
    }

    private int roomId;
    private int userId;
    private int teamId;
    private int userType;
    private int networkType;
    private String persistentCookie;
    private String sessionCookie;
    private String signature;
    private String model;
    private String androidVersion;
    private String appVersion;
    private ByteBuffer authExtension;
    private ByteBuffer features;

    /**
     * Private so configs come only from the Builder.
     */
    private LiveConfig() {
    }

    /**
     * Gets room id.
     *
     * @return the value of roomId
     */
    public int getRoomId(){
        return roomId;
    }

    /**
     * Gets user id.
     *
     * @return the value of userId
     */
    public int getUserId(){
        return userId;
    }

    /**
     * Gets team id.
     *
     * @return the value of teamId
     */
    public int getTeamId(){
        return teamId;
    }

    /**
     * Gets user type.
     *
     * @return the value of userType
     */
    public int getUserType(){
        return userType;
    }

    /**
     * Gets network type.
     *
     * @return the value of networkType
     */
    public int getNetworkType(){
        return networkType;
    }

    /**
     * Gets persistent cookie.
     *
     * @return the value of persistentCookie
     */
    public final String getPersistentCookie() { return persistentCookie; }

    /**
     * Gets session cookie.
     *
     * @return the value of sessionCookie
     */
    public final String getSessionCookie() { return sessionCookie; }

    /**
     * Gets signature.
     *
     * @return the value of signature
     */
    public final String getSignature() { return signature; }

    /**
     * Gets scheduler host from the user config.
     *
     * @return the value of scheduler host
     */
    final public String getSchedulerHost() { return EngineManager.getInstance().getUserConfig().getSchedulerHost(); }

    /**
     * Gets model.
     *
     * @return the value of model
     */
    final public String getModel(){ return model; }

    /**
     * Gets android version.
     *
     * @return the value of androidVersion
     */
    final public String getAndroidVersion(){ return androidVersion; }

    /**
     * Gets app version.
     *
     * @return the value of appVersion
     */
    final public String getAppVersion(){ return appVersion; }

    /**
     * Gets auth extension.
     *
     * @return the value of authExtension
     */
    public ByteBuffer getAuthExtension() { return authExtension; }

    /**
     * 获取 features
     *
     * @return byte array
     */
    public byte[] getFeatures() {
        // Returns a copy of the bytes from position to limit, taking the array offset into
        // account; the buffer's position is not changed. A null features buffer gives null.
        return features == null ? null : Arrays.copyOfRange(features.array(),
                features.arrayOffset() + features.position(),
                features.arrayOffset() + features.limit());
    }
}

package com.vallenix.engine.sdk.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;

/**
 * UserConfig，用户配置信息。
 * <p>
 */
public class UserConfig {
    /**
     * UserConfig Builder构造者。
     * <p>
     */
    public static class Builder {
        /**
         * Builder构造函数。
         * <p>
         */
        public Builder() {
            // Builder defaults: downgrade mode off, tenantId 0. isTestEnvironment falls back to
            // false.
            isDowngradeMode = false;
            tenantId = 0;
        }

        /**
         * 已废弃，调用无效果，请使用setServerHost。
         * <p>
         *
         * @param schedulerHost 调度器所在的域名或IP
         * @return Builder本身
         */
        @Deprecated
        public Builder setSchedulerHost(@NonNull final String schedulerHost) {
            // This setter does nothing with its argument and has no effect. Only setServerHost
            // sets schedulerHost.
            return this;
        }

        /**
         * 设置接口前缀，用于指定调用接口的根目录。
         * <p>
         *
         * @param schedulerHost 调度器所在的域名或IP，为空时使用默认域名
         * @return Builder本身
         */
        public Builder setServerHost(@NonNull final String schedulerHost) {
            // An empty or null host is allowed here. build() then replaces it with a default host
            // chosen by isTestEnvironment.
            this.schedulerHost = schedulerHost;
            return this;
        }

        /**
         * 设置应用版本号。
         * <p>
         *
         * @param appVersion 版本号，不可为空，可为空格
         * @return Builder本身
         */
        public Builder setAppVersion(@NonNull final String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        /**
         * 设置设备ID。
         * <p>
         *
         * @param deviceId 设备ID，可空
         * @return Builder本身
         */
        public Builder setDeviceId(final String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        /**
         * 设置是否启用降级模式。
         * <p>
         *
         * @param isDowngradeMode 是否启用降级模式
         * @return Builder本身
         */
        public Builder setDowngradeMode(boolean isDowngradeMode) {
            this.isDowngradeMode = isDowngradeMode;
            return this;
        }

        /**
         * 设置是否启用测试环境。
         * <p>
         *
         * @param isTestEnvironment 是否启用测试环境
         * @return Builder本身
         */
        public Builder setIsTestEnvironment(boolean isTestEnvironment) {
            this.isTestEnvironment = isTestEnvironment;
            return this;
        }

        /**
         * 设置Lark域名或IP。
         * <p>
         *
         * @param larkHost Lark域名或IP，可为空格，不可为空
         * @return Builder本身
         */
        public Builder setLarkHost(@NonNull final String larkHost) {
            this.larkHost = larkHost;
            return this;
        }

        /**
         * 设置设备生产商。
         * <p>
         *
         * @param manufacturer 生产商，可空
         * @return Builder本身
         */
        public Builder setManufacturer(final String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        /**
         * 设置移动端设备型号。
         * <p>
         *
         * @param deviceModel 设备型号，不可为空，可为空格
         * @return Builder本身
         */
        public Builder setModel(@NonNull final String deviceModel) {
            this.model = deviceModel;
            return this;
        }

        /**
         * 设置网络类型。
         * <p>
         *
         * @param networkType 网络类型
         * @return Builder本身
         */
        public Builder setNetworkType(int networkType) {
            this.networkType = networkType;
            return this;
        }

        /**
         * 设置运营商。
         * <p>
         *
         * @param operator 运营商，可空
         * @return Builder本身
         */
        public Builder setOperator(final String operator) {
            this.operator = operator;
            return this;
        }

        /**
         * 设置平台。
         * <p>
         *
         * @param platform 操作系统平台，不可为空，可为空格
         * @return Builder本身
         */
        public Builder setPlatform(@NonNull final String platform) {
            this.platform = platform;
            return this;
        }

        /**
         * 设置产品ID。
         * <p>
         *
         * @param productId 产品ID
         * @return Builder本身
         */
        public Builder setProductId(int productId) {
            this.productId = productId;
            return this;
        }

        /**
         * 设置租户ID。
         * <p>
         *
         * @param tenantId 租户ID，默认0
         * @return Builder本身
         */
        public Builder setTenantId(int tenantId) {
            this.tenantId = tenantId;
            return this;
        }

        /**
         * 设置移动端设备udid，作为一个唯一标识在鉴权时使用。
         * <p>
         *
         * @param UDID udid，不可为空，可为空格
         * @return Builder本身
         */
        public Builder setUDID(@NonNull final String UDID) {
            this.UDID = UDID;
            return this;
        }

        /**
         * 设置用户ID，该参数作为用户的唯一标识。
         * <p>
         *
         * @param userId 用户ID
         * @return Builder本身
         */
        public Builder setUserId(int userId) {
            this.userId = userId;
            return this;
        }

        /**
         * 设置用户类型。
         * <p>
         *
         * @param userType 用户类型
         * @return Builder本身
         */
        public Builder setUserType(int userType) {
            this.userType = userType;
            return this;
        }

        /**
         * 构造用户配置。
         * <p>
         *
         * @return UserConfig用户配置
         */
        public UserConfig build() {
            UserConfig userConfig = new UserConfig();
            userConfig.userType = userType;
            // These strings are copied without null checks, so @NonNull on the setters is only a
            // hint. A field whose setter was never called stays null.
            userConfig.UDID = UDID;
            userConfig.platform = platform;
            userConfig.model = model;
            userConfig.networkType = networkType;
            userConfig.productId = productId;
            userConfig.appVersion = appVersion;
            // TextUtils.isEmpty is true for both null and "". A host made only of spaces is not
            // empty, so it is kept as given.
            if (TextUtils.isEmpty(schedulerHost)) {
                // Which default is picked depends on isTestEnvironment at build time, so
                // setIsTestEnvironment can be called before or after setServerHost.
                userConfig.schedulerHost = isTestEnvironment ? "scheduler-test.example" : "scheduler.example";
            } else {
                userConfig.schedulerHost = schedulerHost;
            }
            userConfig.larkHost = larkHost;
            userConfig.isTestEnvironment = isTestEnvironment;
            userConfig.userId = userId;
            userConfig.deviceId = deviceId; //可能为空
            userConfig.operator = operator; //可能为空
            userConfig.manufacturer = manufacturer; //可能为空
            userConfig.isDowngradeMode = isDowngradeMode;
            userConfig.tenantId = tenantId;

            return userConfig;
        }

        // app版本号
        private String appVersion;
        // 设备ID
        private String deviceId;
        // 是否启用降级模式
        private boolean isDowngradeMode;
        // 是否启用测试环境
        private boolean isTestEnvironment;
        // lark域名
        private String larkHost;
        // 设备生产商
        private String manufacturer;
        // 设备型号
        private String model;
        // 网络类型
        private int networkType;
        // 运营商
        private String operator;
        // 操作系统平台
        private String platform;
        // 产品ID
        private int productId;
        // 接口域名
        private String schedulerHost;
        // 租户ID
        private int tenantId;
        // udid
        private String UDID;
        // 用户id
        private int userId;
        // 用户类型
        private int userType;
    }

    @Override
    public String toString() {
        // The output includes UDID, deviceId and other device identifiers, so anything that logs
        // this string records them too. The last five labels have no colon separator.
        return "UserConfig[userType:" + userType
                + ",networkType:" + networkType
                + ",UDID:" + UDID
                + ",platform:" + platform
                + ",model:" + model
                + ",productId:" + productId
                + ",appVersion:" + appVersion
                + ",schedulerHost:" + schedulerHost
                + ",larkHost:" + larkHost
                + ",isTestEnvironment:" + isTestEnvironment
                + ",userId:" + userId
                + ",deviceId" + deviceId
                + ",operator" + operator
                + ",manufacturer" + manufacturer
                + ",isDowngradeMode" + isDowngradeMode
                + ",tenantId" + tenantId + "]";
    }

    /**
     * The constructor is private, so instances come only from Builder.build(). The defaults repeat
     * the Builder's.
     */
    private UserConfig() {
        isTestEnvironment = false;
        isDowngradeMode = false;
        tenantId = 0;
    }

        /**
         * 获取设备ID。
         * <p>
         *
         * @return 设备ID
         */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * 获取是否启用降级模式。
     * <p>
     *
     * @return true 启用降级模式
     */
    @Deprecated
    public boolean getIsDowngradeMode() {
        return isDowngradeMode;
    }

    /**
     * 获取是否启用测试环境。
     * <p>
     *
     * @return true 启用测试环境
     */
    public boolean getIsTestEnvironment() {
        return isTestEnvironment;
    }

    /**
     * 获取Lark域名或IP。
     * <p>
     *
     * @return LarkHost
     */
    public String getLarkHost() {
        return larkHost;
    }

    /**
     * 获取设备生产商。
     * <p>
     *
     * @return 设备生产商
     */
    public String getManufacturer() {
        return manufacturer;
    }

    /**
     * 获取设备型号。
     * <p>
     *
     * @return 设备型号
     */
    public String getModel() {
        return model;
    }

    /**
     * 获取网络类型。
     * <p>
     *
     * @return 网络类型
     */
    public int getNetworkType() {
        return networkType;
    }

    /**
     * 获取运营商。
     * <p>
     *
     * @return 运营商
     */
    public String getOperator() {
        return operator;
    }

    /**
     * 获取平台。
     * <p>
     *
     * @return 平台
     */
    public String getPlatform() {
        return platform;
    }

    /**
     * 获取产品ID。
     * <p>
     *
     * @return 产品ID
     */
    public int getProductId() {
        return productId;
    }

    /**
     * 获取租户ID。
     * <p>
     *
     * @return 租户ID
     */
    public int getTenantId() {
        return tenantId;
    }

    /**
     * 获取UDID。
     * <p>
     *
     * @return UDID
     */
    public String getUDID() {
        return UDID;
    }

    /**
     * 获取用户ID。
     * <p>
     *
     * @return 用户ID
     */
    public int getUserId() {
        return userId;
    }

    /**
     * 获取用户类型。
     * <p>
     *
     * @return 用户类型
     */
    public int getUserType() {
        return userType;
    }

    /**
     * 获取应用版本。
     * <p>
     *
     * @return 应用版本
     */
    public String getAppVersion() {
        return appVersion;
    }

    /**
     * 获取接口所在的服务端IP或域名。
     * <p>
     *
     * @return 接口所在的服务端IP或域名
     */
    public String getSchedulerHost() {
        return schedulerHost;
    }

    // udid
    private String UDID;
    // app版本号
    private String appVersion;
    // 设备ID
    private String deviceId;
    // lark域名
    private String larkHost;
    // 设备生产商
    private String manufacturer;
    // 设备型号
    private String model;
    // 网络类型
    private int networkType;
    // 运营商
    private String operator;
    // 操作系统平台
    private String platform;
    // 产品ID
    private int productId;
    // 接口域名
    private String schedulerHost;
    // 用户id
    private int userId;
    // 用户类型
    private int userType;
    // 是否启用测试环境
    private boolean isTestEnvironment;
    // 是否启用降级模式
    @Deprecated
    private boolean isDowngradeMode;
    // 租户ID
    private int tenantId;

}

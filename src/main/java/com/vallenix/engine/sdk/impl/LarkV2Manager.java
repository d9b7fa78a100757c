/*
 * Keeps the native logging headers in step with the user's configuration and the app lifecycle.
 * init pushes server settings only when needed, rebuilds the common header for the TUTOR and
 * ENGINE categories, sets or clears userId, and records foreground or background state. Each
 * header carries values to set and keys to remove, so an empty or zero config field clears its key
 * instead of sending a blank. Lifecycle callbacks and the room enter and leave methods send small
 * headers that touch only appStatus or episodeId.
 */
package com.vallenix.engine.sdk.impl;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.vallenix.engine.sdk.api.EngineSdk;
import com.vallenix.engine.sdk.api.LarkV2;
import com.vallenix.engine.sdk.api.UserConfig;

import java.util.HashMap;
import java.util.HashSet;

public class LarkV2Manager implements AppStateManager.AppStateCallbacks{
    /**
     * Together with lastIsTest, remembers what was last sent to udpateConfig; 0 and null mean
     * nothing has been sent yet.
     */
    private long lastUserId = 0;
    private Boolean lastIsTest = null;
    /**
     * Codes stored under the appStatus header key.
     */
    private static final long FOREGROUND = 1;
    private static final long BACKGROUND = 2;

    /**
     * Role codes written under userRole; updateCommonHeader maps the config's user type onto them.
     */
    private static final long USER_TYPE_LDAP = 1;
    private static final long USER_TYPE_ADMIN = 2;
    private static final long USER_TYPE_MENTOR = 3;
    private static final long USER_TYPE_STUDENT = 4;
    private static final long USER_TYPE_TEACHER = 5;
    private static final long USER_TYPE_ASSISTANT = 6;
    private static final long USER_TYPE_TEACHER_TOOL = 7;
    private static final long USER_TYPE_USER_TOOL = 8;

    public void init(@NonNull UserConfig userConfig, boolean background) {
        // Server settings are resent when nothing has been sent yet, when the test flag or user id
        // differs, or when the stored id is 0. As a result, a user id of 0 resends them on every
        // init.
        if (lastIsTest == null || lastIsTest != userConfig.getIsTestEnvironment() || 0 == lastUserId || lastUserId != userConfig.getUserId()) {
            String larkServerHost = null;
            // A non-empty configured host wins; otherwise the test flag picks between the two
            // default hosts.
            if (!TextUtils.isEmpty(userConfig.getLarkHost())) {
                larkServerHost = userConfig.getLarkHost();
            }
            else if (userConfig.getIsTestEnvironment()) {
                larkServerHost = "larkv2-test.example";
            } else {
                larkServerHost = "larkv2.example";
            }
            LarkV2Impl.udpateConfig(new LarkV2Impl.Config(userConfig.getUserId(), larkServerHost));
            lastUserId = userConfig.getUserId();
            lastIsTest = userConfig.getIsTestEnvironment();
        }

        updateCommonHeader(userConfig, LarkV2Impl.Category.TUTOR);
        updateCommonHeader(userConfig, LarkV2Impl.Category.ENGINE);

        LarkV2.Header header = new LarkV2.Header();
        header.numValues = new HashMap<>();
        header.removeNumValues = new HashSet<>();
        // A userId of 0 removes the key instead of sending 0, which clears any earlier value.
        if (userConfig.getUserId() != 0) {
            header.numValues.put("userId", new Long(userConfig.getUserId()));
        } else {
            header.removeNumValues.add("userId");
        }

        // The same header goes to the TUTOR header and to the ENGINE common state, not to the
        // ENGINE header.
        LarkV2Impl.updateHeader(header, LarkV2Impl.Category.TUTOR);
        LarkV2Impl.updateCommonState(header, LarkV2Impl.Category.ENGINE);
        // Sets appStatus directly from the caller's flag rather than waiting for onAppBackground
        // or onAppForeground.
        updateAppState(background);
    }

    @Override
    public void onAppBackground() {
        // Carries only appStatus, with no removal sets, and goes to the ENGINE header.
        LarkV2.Header header = new LarkV2.Header();
        header.numValues = new HashMap<>();
        header.numValues.put("appStatus", BACKGROUND);
        LarkV2Impl.updateHeader(header, LarkV2Impl.Category.ENGINE);
    }

    @Override
    public void onAppForeground() {
        LarkV2.Header header = new LarkV2.Header();
        header.numValues = new HashMap<>();
        header.numValues.put("appStatus", FOREGROUND);
        LarkV2Impl.updateHeader(header, LarkV2Impl.Category.ENGINE);
    }

    private void updateCommonHeader(@NonNull UserConfig userConfig, LarkV2Impl.Category category) {
        // All four collections are created up front because each field below lands in either a
        // value map or a removal set.
        LarkV2.Header header = new LarkV2.Header();
        header.strValues = new HashMap<>();
        header.numValues = new HashMap<>();
        header.removeNumValues = new HashSet<>();
        header.removeStrValues = new HashSet<>();
        if (userConfig.getProductId() != 0) {
            header.numValues.put("productId", new Long(userConfig.getProductId()));
        } else {
            header.removeNumValues.add("productId");
        }
        // An empty string clears the key. A null getter result is not equal to "", so it is put as
        // a null value.
        if (!"".equals(userConfig.getAppVersion())) {
            header.strValues.put("appVersion", userConfig.getAppVersion());
        } else {
            header.removeStrValues.add("appVersion");
        }
        // sdkVersion and osVersion are always sent, whatever the config holds.
        header.strValues.put("sdkVersion", EngineSdk.version());
        if (userConfig.getNetworkType() == 0) {
            header.removeNumValues.add("net");
        } else {
            header.numValues.put("net", new Long(userConfig.getNetworkType()));
        }
        if (!"".equals(userConfig.getManufacturer())) {
            header.strValues.put("manufacturer", userConfig.getManufacturer());
        } else {
            header.removeStrValues.add("manufacturer");
        }
        if (!"".equals(userConfig.getModel())) {
            header.strValues.put("model", userConfig.getModel());
        } else {
            header.removeStrValues.add("model");
        }
        if (!"".equals(userConfig.getDeviceId())) {
            header.strValues.put("deviceId", userConfig.getDeviceId());
        } else {
            header.removeStrValues.add("deviceId");
        }
        if (userConfig.getTenantId() != 0) {
            header.numValues.put("tenantId", new Long(userConfig.getTenantId()));
        } else {
            header.removeNumValues.add("tenantId");
        }
        header.strValues.put("osVersion", Build.VERSION.RELEASE);
        // maps the config's user type to the lark user role
        switch (userConfig.getUserType()) {
            // Type 0 clears userRole, and types 1 to 7 set a role; for example, 2 becomes
            // USER_TYPE_STUDENT (4). Any other value leaves userRole out of both the value map and
            // the removal set.
            case 0:
                header.removeNumValues.add("userRole");
                break;
            case 1:
                header.numValues.put("userRole", USER_TYPE_TEACHER);
                break;
            case 2:
                header.numValues.put("userRole", USER_TYPE_STUDENT);
                break;
            case 3:
                header.numValues.put("userRole", USER_TYPE_ADMIN);
                break;
            case 4:
                header.numValues.put("userRole", USER_TYPE_ASSISTANT);
                break;
            case 5:
                header.numValues.put("userRole", USER_TYPE_LDAP);
                break;
            case 6:
                header.numValues.put("userRole", USER_TYPE_MENTOR);
                break;
            case 7:
                header.numValues.put("userRole", USER_TYPE_TEACHER_TOOL);
                break;
            default:
                break;
        }
        LarkV2Impl.updateHeader(header, category);
    }

    private void updateAppState(boolean background) {
        LarkV2.Header header = new LarkV2.Header();
        header.numValues = new HashMap<>();
        // Autoboxes the chosen code; for example, background true gives 2.
        Long appStatus = background? BACKGROUND : FOREGROUND;
        header.numValues.put("appStatus", appStatus);
        LarkV2Impl.updateHeader(header, LarkV2Impl.Category.ENGINE);
    }

    /**
     * Episode ids go into the ENGINE common state, not the header, and removal sends only the
     * removal set.
     */
    private void addEpisodeId(int episodeId) {
        LarkV2.Header header = new LarkV2.Header();
        header.numValues = new HashMap<>();
        header.numValues.put("episodeId", new Long(episodeId));
        LarkV2Impl.updateCommonState(header, LarkV2Impl.Category.ENGINE);
    }

    private void removeEpisodeId() {
        LarkV2.Header header = new LarkV2.Header();
        header.removeNumValues = new HashSet<>();
        header.removeNumValues.add("episodeId");
        LarkV2Impl.updateCommonState(header, LarkV2Impl.Category.ENGINE);
    }

    /**
     * Every room type shares the same episodeId key, so entering one room replaces the id from
     * another, and any leave call clears it.
     */
    public void onEnterStreamingRoom(int episodeId) {
        this.addEpisodeId(episodeId);
    }

    public void onLeaveStreamingRoom() {
        this.removeEpisodeId();
    }

    public void onEnterLiveRoom(int episodeId) {
        this.addEpisodeId(episodeId);
    }

    public void onLeaveLiveRoom() {
        this.removeEpisodeId();
    }

    public void onEnterLiveReplayRoom(int episodeId) {
        this.addEpisodeId(episodeId);
    }

    public void onLeaveLiveReplayRoom() {
        this.removeEpisodeId();
    }

    public void onEnterTvRoom(int episodeId) {
        this.addEpisodeId(episodeId);
    }

    public void onLeaveTvRoom() {
        this.removeEpisodeId();
    }
}

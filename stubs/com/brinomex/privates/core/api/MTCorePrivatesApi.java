// Stand-in for the push SDK's MTCorePrivatesApi (not the library): keeps the configuration. No push server is
// reachable from this host, so the device never registers: the registration id stays empty.
package com.brinomex.privates.core.api;

import android.content.Context;

import com.brinomex.privates.core.global.MTCoreGlobal;

public class MTCorePrivatesApi {
    public static void configAppKey(Context context, String appKey) { MTCoreGlobal.appKey = appKey; }

    public static void configAppChannel(Context context, String channel) { MTCoreGlobal.channel = channel; }

    public static void configDebugMode(Context context, boolean debugMode) { MTCoreGlobal.debugMode = debugMode; }

    public static void configAddress(Context context, Address address) { MTCoreGlobal.setAddress(address); }

    public static String getRegistrationId(Context context) { return ""; }
}

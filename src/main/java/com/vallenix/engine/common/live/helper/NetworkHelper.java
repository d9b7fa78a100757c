/*
 * Keeps the current connection as a short description (wifi, 2G, 3G, 4G, offline or unknow) plus
 * the raw NetworkInfo in static fields. The fields are filled lazily on first read and refreshed
 * by updateNetworkInfo, which reads the active network through the EngineManager application
 * context. getNetworkStatus turns the description into a number. initNetworkReceiver registers a
 * connectivity broadcast receiver that refreshes the fields and passes the new description to a
 * callback. isConnectWifi and isNetworkAvailable query the context they are given directly and do
 * not touch the cached fields.
 */
package com.vallenix.engine.common.live.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.sdk.impl.EngineManager;
import com.bramenia.android.method.call.record.lib.MethodRecordSDK;

public class NetworkHelper {
    public static final String NET_DESC_2G = "2G";
    public static final String NET_DESC_3G = "3G";
    public static final String NET_DESC_4G = "4G";
    public static final String NET_DESC_OFFLINE = "offline";
    public static final String NET_DESC_UNKNOW = "unknow";
    public static final String NET_DESC_WIFI = "wifi";
    private static final String TAG = "NetworkHelper";
    /**
     * Null only before the first update; every branch of updateNetworkInfo assigns it, so it is
     * never null afterwards.
     */
    private static String networkDesc;
    private static NetworkInfo networkInfo;
    private static BroadcastReceiver networkReceiver;

    public static String getNetworkDesc() {
        if (networkDesc == null) {
            updateNetworkInfo();
        }
        return networkDesc;
    }

    public static NetworkInfo getNetworkInfo() {
        // With no active network, networkInfo stays null, so each call while offline queries the
        // system again and still returns null.
        if (networkInfo == null || networkDesc == null) {
            updateNetworkInfo();
        }
        return networkInfo;
    }

    public static int getNetworkStatus() {
        if (networkDesc == null) {
            updateNetworkInfo();
        }
        String desc = networkDesc;
        // 65535 is the largest char value and marks "no match"; offline, unknow and any other text
        // keep it.
        char match = 65535;
        // The hash picks a candidate case and equals confirms it, so a different string with the
        // same hash still cannot match.
        switch (desc.hashCode()) {
            case 1621:
                if (desc.equals(NET_DESC_2G)) {
                    match = 1;
                    break;
                }
                break;
            case 1652:
                if (desc.equals(NET_DESC_3G)) {
                    match = 2;
                    break;
                }
                break;
            case 1683:
                if (desc.equals(NET_DESC_4G)) {
                    match = 3;
                    break;
                }
                break;
            case 3649301:
                if (desc.equals(NET_DESC_WIFI)) {
                    match = 0;
                    break;
                }
                break;
        }
        // Maps wifi to 1, 2G to 2, 3G to 3 and 4G to 4, and anything else to 0; for example "3G"
        // sets match to 2, and the result is 3.
        return match != 0 ? match != 1 ? match != 2 ? match != 3 ? 0 : 4 : 3 : 2 : 1;
    }

    public static void initNetworkReceiver(final INetworkChangeCallback networkChangeCallback) {
        // Calling this again replaces the earlier receiver instead of adding another one, so only
        // the latest callback is notified.
        if (networkReceiver != null) {
            EngineManager.getInstance().getAppContext().unregisterReceiver(networkReceiver);
        }
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Logger.i(NetworkHelper.TAG, intent.getAction());
                // Registering for this action delivers the current sticky broadcast at once;
                // skipping it means the callback fires only on later changes.
                if (networkReceiver.isInitialStickyBroadcast()) {
                    return;
                }
                // Refreshes before notifying, so the callback sees the new description and not the
                // previous one.
                NetworkHelper.updateNetworkInfo();
                if (networkChangeCallback != null) {
                    networkChangeCallback.onNetworkChange(NetworkHelper.networkDesc);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        // This action string is the value of ConnectivityManager.CONNECTIVITY_ACTION.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        EngineManager.getInstance().getAppContext().registerReceiver(networkReceiver, intentFilter);
    }

    public static boolean isConnectWifi(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        // Reports this call site to MethodRecordSDK before the active network is read, as the
        // other two readers here also do.
        MethodRecordSDK.recordMethodCall("com/vallenix/engine/common/live/helper/NetworkHelper_isConnectWifi_call:getActiveNetworkInfo");
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network also counts as not on wifi.
        if (activeNetworkInfo == null || activeNetworkInfo.getType() != ConnectivityManager.TYPE_WIFI) {
            return false;
        }
        return true;
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        MethodRecordSDK.recordMethodCall("com/vallenix/engine/common/live/helper/NetworkHelper_isNetworkAvailable_call:getActiveNetworkInfo");
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // isConnected is false while a network is still connecting, so that state counts as
        // unavailable.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            return false;
        }
        return true;
    }

    public static void updateNetworkInfo() {
        // Unlike the two checks above, this does not test for a null context, so EngineManager's
        // application context must already be set.
        ConnectivityManager connectivityManager = (ConnectivityManager) EngineManager.getInstance().getAppContext().getSystemService("connectivity");
        MethodRecordSDK.recordMethodCall("com/vallenix/engine/common/live/helper/NetworkHelper_updateNetworkInfo_call:getActiveNetworkInfo");
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        networkInfo = activeNetworkInfo;
        // A network that exists but is disconnected is still stored in networkInfo, yet it is
        // described as offline.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                networkDesc = NET_DESC_WIFI;
            } else {
                // Every connected network type other than wifi is classed by its subtype through
                // getNetworkClass.
                networkDesc = getNetworkClass(networkInfo.getSubtype());
            }
        } else {
            networkDesc = NET_DESC_OFFLINE;
        }
    }

    /**
     * Argument is a TelephonyManager network subtype; only LTE maps to 4G here, and unlisted
     * subtypes, including newer ones, give unknow.
     */
    public static String getNetworkClass(int networkType) {
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NET_DESC_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NET_DESC_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NET_DESC_4G;
            default:
                return NET_DESC_UNKNOW;
        }
    }

    /**
     * Receives the refreshed description from the receiver; with no Handler given to
     * registerReceiver, it runs on the main thread.
     */
    public interface INetworkChangeCallback {
        void onNetworkChange(String networkDesc);
    }
}

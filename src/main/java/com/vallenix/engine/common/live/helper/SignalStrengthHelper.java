/*
 * Holds the last platform signal level (0 to 4) reported by a telephony listener in a static
 * field. adaptSignalStrengthLevel turns that level, or the wifi RSSI when wifi is the active
 * network, into a reversed scale: 1 high, 2 middle, 3 low, 4 none (wifi only), 0 unknown. Mobile
 * readings need initSignalStrengthListener to have run first; until a callback arrives, the level
 * is 0, which means unknown.
 */
package com.vallenix.engine.common.live.helper;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.vallenix.engine.sdk.impl.EngineManager;
import com.bramenia.android.method.call.record.lib.MethodRecordSDK;

public class SignalStrengthHelper {
    private static final int SIGNAL_HIGH = 1;
    private static final int SIGNAL_LOW = 3;
    private static final int SIGNAL_MIDDLE = 2;
    private static final int SIGNAL_NONE = 4;
    private static final int SIGNAL_UNKNOWN = 0;
    /**
     * Written by the listener callback and read without synchronization; it is 0 before the first
     * callback.
     */
    private static int signalStrengthLevel;

    public static int adaptSignalStrengthLevel() {
        // The choice rests on the type of the active network, as judged by NetworkHelper.
        if (NetworkHelper.isConnectWifi(EngineManager.getInstance().getAppContext())) {
            return adaptWifiSignalStrengthLevel();
        }
        return adaptMobileSignalStrengthLevel();
    }

    private static int adaptMobileSignalStrengthLevel() {
        int level = signalStrengthLevel;
        // Inverts the platform level, 4 being great, so that 4 and 3 give 1, 2 gives 2, 1 gives 3,
        // and 0 gives 0.
        return level != 1 ? level != 2 ? (level == 3 || level == 4) ? SIGNAL_HIGH : SIGNAL_UNKNOWN : SIGNAL_MIDDLE : SIGNAL_LOW;
    }

    private static int adaptWifiSignalStrengthLevel() {
        WifiInfo wifiInfo;
        // "wifi" is Context.WIFI_SERVICE, looked up from the application context.
        WifiManager wifiManager = (WifiManager) EngineManager.getInstance().getAppContext().getApplicationContext().getSystemService("wifi");
        if (wifiManager != null) {
            wifiInfo = wifiManager.getConnectionInfo();
        } else {
            wifiInfo = null;
        }
        if (wifiInfo != null) {
            // With 4 levels the result is 0 to 3; for example 3 gives SIGNAL_HIGH (1) and 0 gives
            // SIGNAL_NONE (4).
            int calculateSignalLevel = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 4);
            if (calculateSignalLevel == 0) {
                return SIGNAL_NONE;
            }
            if (calculateSignalLevel == 1) {
                return SIGNAL_LOW;
            }
            if (calculateSignalLevel == 2) {
                return SIGNAL_MIDDLE;
            }
            if (calculateSignalLevel == 3) {
                return SIGNAL_HIGH;
            }
        }
        return SIGNAL_UNKNOWN;
    }

    public static int getSignalStrengthLevel() {
        return signalStrengthLevel;
    }

    public static void initSignalStrengthListener() {
        // The listener updates the static level until the process ends.
        MethodRecordSDK.callTelephoneManagerListen((TelephonyManager) EngineManager.getInstance().getAppContext().getSystemService("phone"), new PhoneStateListener() {
            @Override
            public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                super.onSignalStrengthsChanged(signalStrength);
                // Any exception while reading the strength resets the level to 0, which adapts to
                // unknown.
                try {
                    SignalStrengthHelper.signalStrengthLevel = new SignalStrengthCompat(signalStrength).getSignalLevel();
                } catch (Exception e) {
                    SignalStrengthHelper.signalStrengthLevel = 0;
                }
            }
        }, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }

    /**
     * Has only static members, so it is never instantiated.
     */
    private SignalStrengthHelper() {
    }
}

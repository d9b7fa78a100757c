/*
 * Static wrappers that stand in for platform calls reading device identifiers, system properties,
 * secure settings and process lists. Most of them first ask PrivacySettings.isPrivacyAgreed() and,
 * before agreement, return an empty string or skip the real call. After agreement some hand off to
 * helper classes, while several identifiers stay blocked and only log an error. Reports go through
 * one shared listener. All methods but safeGetSerial are synchronized on the class, so calls from
 * different threads run one at a time.
 */
package com.bramenia.android.method.call.record.lib;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.List;

import unnamed.PrivacySettings;
import unnamed.UserAgent;

public class MethodRecordSDK {

    /**
     * Created once and shared by every method here; only onRecordMethodCall is used in this class.
     */
    private static final RecordCallListener recordCallListener = new DefaultRecordListener();

    public static synchronized String getSystemProperty(String key) {
        // Keys other than http.agent are read directly and not reported, whatever the consent
        // state.
        if (!key.equals("http.agent")) {
            return System.getProperty(key);
        }
        recordCallListener.onRecordMethodCall("调用了敏感函数 getSystemProperty http.agent" + key);
        // 返回默认 ua 避免在政策授权之前返回了原厂的
        if (!PrivacySettings.isPrivacyAgreed()) {
            return UserAgent.buildUserAgent();
        } else {
            return System.getProperty(key);
        }
    }

    @SuppressLint("MissingPermission")
    public static synchronized PackageInfo getPackageInfo(PackageManager packageManager, String packageName, int flag)
            throws PackageManager.NameNotFoundException {
        // No consent check is made in this method; the result, and any NameNotFoundException, come
        // from PackageManagerHookHelper.
        return PackageManagerHookHelper.getPackageManager(packageName, flag, packageManager);
    }

    public static synchronized void callTelephoneManagerListen(TelephonyManager telephonyManager, PhoneStateListener listener, int flag) {
        // Before agreement the listener is never registered and nothing is reported, so its
        // callbacks will not fire; the caller must call again after agreement to register it.
        if (!PrivacySettings.isPrivacyAgreed()) {
            return;
        }
        telephonyManager.listen(listener, flag);
    }

    /**
     * The consent check comes first, so before agreement even getDeviceId returns "" and is
     * reported. After agreement, getDeviceId goes to DeviceIdHookHelper, four names are blocked,
     * and every other name goes to TelephoneValueHandler; for example "getLine1Number" is answered
     * by that handler.
     */
    public static synchronized String recordCallTelephoneManager(TelephonyManager telephonyManager, String methodName) {
        if (!PrivacySettings.isPrivacyAgreed()) {
            recordCallListener.onRecordMethodCall(methodName + ", isPrivacyPolicyAgreed:false, returning empty string");
            return "";
        }
        // Checked ahead of the blocked names, so device ID requests take their own helper path
        // rather than the blanket block.
        if ("getDeviceId".equals(methodName)) {
            return DeviceIdHookHelper.getDeviceId(methodName, telephonyManager);
        }
        // Block IMEI (International Mobile Equipment Identity)
        if ("getImei".equals(methodName)) {
            Log.e("MethodRecordSDK", "getImei is disabled, returning empty string");
            return "";
        }
        // Block IMSI (International Mobile Subscriber Identity)
        if ("getSubscriberId".equals(methodName)) {
            Log.e("MethodRecordSDK", "getSubscriberId (IMSI) is disabled, returning empty string");
            return "";
        }
        // Block MEID (Mobile Equipment Identifier)
        if ("getMeid".equals(methodName)) {
            Log.e("MethodRecordSDK", "getMeid is disabled, returning empty string");
            return "";
        }
        // Block ICCID (Integrated Circuit Card Identifier) - SIM Card Serial Number
        if ("getSimSerialNumber".equals(methodName)) {
            Log.e("MethodRecordSDK", "getSimSerialNumber (ICCID) is disabled, returning empty string");
            return "";
        }
        return TelephoneValueHandler.getTelephoneValue(methodName, telephonyManager);
    }

    /**
     * Neither argument is read except methodName in the report text; the result is "" in both
     * branches, reported before agreement and logged after it.
     */
    public static synchronized String recordCallGetMacAddress(WifiInfo wifiInfo, String methodName) {
        if (!PrivacySettings.isPrivacyAgreed()) {
            recordCallListener.onRecordMethodCall(methodName + ", isPrivacyPolicyAgreed:false, returning empty string");
            return "";
        }
        // Block all MAC address methods
        Log.e("MethodRecordSDK", "getMacAddress is disabled, returning empty string");
        return "";
    }

    /**
     * The key is ignored; only value is passed to BuildValueHandler. Before agreement "" is
     * returned without any report.
     */
    public static synchronized String recordLoadField(String key, String value) {
        if (!PrivacySettings.isPrivacyAgreed()) {
            return "";
        }
        return BuildValueHandler.getBuildValue(value);
    }

    /**
     * ANDROID_ID goes to AndroidIdHookHelper before the report line, so it is not reported here.
     * Any other name is reported and then read directly, with no consent check.
     */
    public static synchronized String getString(ContentResolver contentResolverUtil, String name) {
        if (Settings.Secure.ANDROID_ID.equals(name)) {
            return AndroidIdHookHelper.getAndroidId(contentResolverUtil, name);
        }
        recordCallListener.onRecordMethodCall("Sensitive method Settings.Secure getString called: " + name);

        return Settings.Secure.getString(contentResolverUtil, name);
    }

    public static synchronized List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(ActivityManager activityManager) {
       // Delegates as is; no consent check is made in this method.
       return RunningAppProcessHookHelper.getRunningAppProcesses(activityManager);
    }

    /**
     * Lets other code report through the same shared listener.
     */
    public static synchronized void recordMethodCall(String name) {
        recordCallListener.onRecordMethodCall(name);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String safeGetSerial() {
        try {
            if (!PrivacySettings.isPrivacyAgreed()) {
                recordCallListener.onRecordMethodCall("getSerial(SN), isPrivacyPolicyAgreed:false, returning empty string");
                return "";
            }
            // Block SN (Serial Number) - Device hardware identifiers
            Log.e("MethodRecordSDK", "getSerial SN (Device Serial Number) is disabled, returning empty string");
            return "";
        } catch (Exception exception) {
        }
        // Reached only when the consent check, the listener or the logging throws.
        return "";
    }
}

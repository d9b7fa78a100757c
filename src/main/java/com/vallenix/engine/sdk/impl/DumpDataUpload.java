/*
 * Static, synchronized front end for a native dump uploader. On a network change it does nothing
 * when no network is available. It stops the upload when the connection is not Wi-Fi, and it never
 * restarts an upload itself. Upload rules are taken from the string under "dumpSalvageParam" in
 * the supplied JSON.
 */
package com.vallenix.engine.sdk.impl;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.common.live.helper.NetworkHelper;

import org.json.JSONObject;

public class DumpDataUpload {
    private static final String TAG = "DumpDataUpload";

    public static synchronized void onNetworkChange() {
        // With no network there is nothing to stop, so a Wi-Fi check is not needed.
        if(!NetworkHelper.isNetworkAvailable(EngineManager.getInstance().getAppContext())) {
            return;
        }

        if(!NetworkHelper.isConnectWifi(EngineManager.getInstance().getAppContext())) {
            nativeStopUpload();
        }
    }

    public static synchronized void startUpload() {
        nativeStartUpload();
    }

    public static synchronized void stopUpload() {
        nativeStopUpload();
    }

    public static synchronized void updateSalvageRules(String params) {
        try {
            JSONObject jobject = new JSONObject(params);
            if(jobject.has("dumpSalvageParam")) {
                String salvageRulesString = jobject.getString("dumpSalvageParam");
                nativeUpdateSalvageRules(salvageRulesString);
            }
        } catch (Exception e) {
            Logger.i(TAG, "DumpDataUpload.updateSalvageRules, failed to parse param, exception:" + e.getMessage());
        }
    }

    private static native void nativeStartUpload();
    private static native void nativeStopUpload();
    private static native void nativeUpdateSalvageRules(String salvageRules);
}

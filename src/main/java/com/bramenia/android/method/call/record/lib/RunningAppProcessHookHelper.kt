/*
 * Returns the real running-process list only after privacy consent. Before consent it builds a
 * one-element list for the current process, filled by getMyMemoryState and a looked-up process
 * name.
 */
package com.bramenia.android.method.call.record.lib

import android.app.ActivityManager
import android.util.Log
import unnamed.PrivacySettings
import unnamed.AppContextHolder
import unnamed.ProcessNames

object RunningAppProcessHookHelper {
    private const val TAG = "MethodRecordSDK"

    @JvmStatic
    fun getRunningAppProcesses(activityManager: ActivityManager): List<ActivityManager.RunningAppProcessInfo> {
        if (PrivacySettings.isPrivacyAgreed()) {
            Log.i(TAG, "Sensitive method getRunningAppProcesses called")
            return activityManager.runningAppProcesses
        } else {
            Log.i(TAG, "Privacy policy not agreed，return default getRunningAppProcesses")
            val processInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(processInfo)
            processInfo.processName = ProcessNames.processName(AppContextHolder.getContext())
            return listOf(processInfo)
        }
    }
}

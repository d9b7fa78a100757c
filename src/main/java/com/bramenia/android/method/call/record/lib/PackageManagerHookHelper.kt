/*
 * Wraps PackageManager.getPackageInfo with a cache keyed by package name and flags, so a repeated
 * pair returns the stored PackageInfo. Only uncached lookups reach the system. Each of those logs
 * the current thread's stack trace between start and end markers.
 */
package com.bramenia.android.method.call.record.lib

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.Log
import unnamed.Cache

object PackageManagerHookHelper {
    private const val TAG = "MethodRecordSDK"

    /**
     * As a data class it compares both fields, so the same package queried with different flags is
     * cached separately.
     */
    data class QueryPackage(
        val packageName: String,
        val flag: Int
    )
    private val packageInfoMap = Cache<QueryPackage, PackageInfo>()

    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageManager(pkgName: String, flag: Int, packageManager: PackageManager): PackageInfo {
        val qp = QueryPackage(pkgName, flag)
        val packageInfo = packageInfoMap.get(qp)
        if (packageInfo != null) {
            Log.d(TAG, "Sensitive API getPackageInfo called, package = $qp, returning from cache")
            return packageInfo
        }

        Log.d(TAG, "Sensitive API getPackageInfo called, package = $qp, fetched from system")
        printStackTrace("getPackageManager")

        /**
         * A failed lookup throws NameNotFoundException before put runs, so failures are never
         * cached.
         */
        return (packageManager.getPackageInfo(pkgName, flag) ?: run {
            throw PackageManager.NameNotFoundException()
        }).apply {
            packageInfoMap.put(qp, this)
        }
    }

    private fun printStackTrace(callerName: String) {
        val newLine = System.lineSeparator()
        Log.e(TAG, "${newLine}$callerName${"调用堆栈开始"}${newLine}")
        val stackTraceElements = Thread.currentThread().stackTrace
        for (element in stackTraceElements) {
            Log.d(TAG, element.toString())
        }
        Log.e(TAG, "${newLine}$callerName${"调用堆栈结束"}${newLine}")
    }
}

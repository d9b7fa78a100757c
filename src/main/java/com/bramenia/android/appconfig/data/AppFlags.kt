/*
 * Holds product, host, device and version identifiers; vendor and hostVersion can be omitted and
 * default to null.
 */
package com.bramenia.android.appconfig.data

data class AppFlags @JvmOverloads constructor(
        val productId: Int,
        val hostProductId: Int,
        val category: Int,
        var appVersion: String,
        var model: String,
        var udid: String,
        var vendor: String? = null,
        var hostVersion: String? = null)

/*
 * Temporary STS credentials with an expiry time; cdn and host may be null, but uploadHost may not.
 */
package com.bramenia.android.oss.data

internal data class StsKeySecret(
    val accessId    : String,
    val accessSecret: String,
    val cdn         : String?,
    val expiredTime : Long,
    val host        : String?,
    val securityToken: String,
    val uploadHost  : String
)

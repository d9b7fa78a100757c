/*
 * Wraps one push message as list data for display; id, title and digest default to pushId,
 * pushTitle and description.
 */
package com.bramenia.android.metis.ca.push

import android.content.Context
import android.content.Intent
import unnamed.BaseData

class PushPayLoadData(
    context: Context,
    val pushId: Int,
    val urls: List<String>,
    val pushTaskId: Int,
    val pushTitle: String,
    val description: String,
    private val id: Int = pushId,
    private val title: String = pushTitle,
    private val digest: String = description,
    private val startTime: Long = 0,
    private val dataDesc: String = "push_payload_data",
) : BaseData(), IDisplayPushData {

    /**
     * Built once at construction; the action is the app's package name plus ".action.push", and
     * the urls ride along as a String array under "push_uri".
     */
    private val intent = Intent().apply {
        action = context.applicationInfo.packageName + ".action.push"
        putExtra("push_uri", urls.toTypedArray())
    }

    override fun getId() = id

    override fun getTitle() = title

    override fun getDigest() = digest

    override fun getStartTime() = startTime

    override fun getDataDesc() = dataDesc

    override fun getIntent() = intent
}

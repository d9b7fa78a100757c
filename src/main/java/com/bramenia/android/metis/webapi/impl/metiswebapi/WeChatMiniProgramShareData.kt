/*
 * Shares a WeChat mini program card requested by a web page and reports the outcome through
 * trigger. The thumbnail arrives as Base64 and is decoded into bytes before the message is built.
 * The builder is given the activity, the message and a callback, and the chain ends by adding the
 * WeChat channel.
 */
package com.bramenia.android.metis.webapi.impl.metiswebapi

import unnamed.ActivityUtils
import android.util.Base64
import unnamed.BaseShareCallback
import unnamed.FailureMarker
import unnamed.InstallStatus
import unnamed.MiniProgramShareMessage
import unnamed.ShareChannel
import unnamed.ShareSelectorFactory
import unnamed.WebApiBean
import unnamed.WebApp
import unnamed.addChannel
import unnamed.withActivity
import unnamed.withShareData

class WeChatMiniProgramShareData(
    val webUrl: String,
    val miniProgramId: String,
    val path: String,
    val title: String,
    val description: String,
    val thumb: String,
    val miniProgramType: Int
) : WebApiBean() {
    fun share(webApp: WebApp) {
        val activity = ActivityUtils.toFragmentActivity(webApp.activity)
        // Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException before the
        // builder is reached.
        val decodedBytes = Base64.decode(thumb, 0)
        ShareSelectorFactory.ShareSelectorBuilder()
            .withActivity(activity)
            .withShareData(
                MiniProgramShareMessage(
                    webUrl, miniProgramId,
                    path, title, description, miniProgramType, decodedBytes
                )
            ).setCallback(object : BaseShareCallback(activity, activity) {
                override fun onSuccess(channelName: String) {
                    // The base callback's handling runs first, then the page is told.
                    super.onSuccess(channelName)
                    // Success always reports 1201 with no data, whatever the channel name.
                    trigger(webApp, 1201, null)
                }

                override fun onFailure(channelName: String, failure: FailureMarker?) {
                    super.onFailure(channelName, failure)
                    // Only the InstallStatus.NOT_INSTALL marker maps to 1202; any other failure,
                    // including null, reports 1200.
                    val code = if (failure == InstallStatus.NOT_INSTALL) {
                        1202
                    } else {
                        1200
                    }
                    trigger(webApp, code, null)
                }
            }).addChannel(ShareChannel.WeChat)
    }
}

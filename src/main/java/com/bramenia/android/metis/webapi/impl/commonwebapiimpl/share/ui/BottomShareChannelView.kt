/*
 * Holds the five share-channel containers inflated from one layout and reorders them on demand.
 * addChannels removes every container from the row and adds them all back: the requested channels
 * first, visible, in the caller's order, then the rest, gone. Because every container is re-added
 * on each call, none is lost when the list changes.
 */
package com.bramenia.android.metis.webapi.impl.commonwebapiimpl.share.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bramenia.android.metis.webapi.impl.databinding.ViewShareChannelBinding
import unnamed.AppShortName

/**
 * The row of share channels at the bottom of a share dialog: one container per channel (ids
 * container_wechat, container_timeline, container_qq, container_qzone, container_weibo), which the
 * dialog then finds by id and wires to the share.
 */
class BottomShareChannelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated straight into this view, so the channel containers exist from construction.
     */
    private val binding = ViewShareChannelBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Shows [channels] in their order and hides the others (kept in the row, so lookups by id still
     * find them); null shows every channel.
     */
    fun addChannels(channels: List<AppShortName>?) {
        // Insertion order is the order used when channels is null.
        val all = linkedMapOf<AppShortName, View>(
            AppShortName.WECHAT to binding.containerWechat,
            AppShortName.MOMENTS to binding.containerTimeline,
            AppShortName.QQ to binding.containerQq,
            AppShortName.QZONE to binding.containerQzone,
            AppShortName.WEIBO to binding.containerWeibo
        )
        // Gson leaves an unknown channel name as a null element.
        val shown = channels?.filterNotNull()?.distinct() ?: all.keys.toList()
        val row = binding.root
        // Clearing first and re-adding all five keeps each container in the row exactly once.
        row.removeAllViews()
        // A channel with no container here is skipped. Example: [QQ, WECHAT, QQ] shows QQ then
        // WeChat; Moments, QZone and Weibo follow, hidden.
        shown.forEach { channel ->
            all[channel]?.let {
                it.visibility = View.VISIBLE
                row.addView(it)
            }
        }
        all.filterKeys { it !in shown }.values.forEach {
            it.visibility = View.GONE
            row.addView(it)
        }
    }
}

/*
 * Covers the player with a prompt asking the user to confirm playback on a mobile connection. The
 * companion keeps process-wide state: playAllowed, set once the user taps play, and a stored
 * timestamp from the allow-today checkbox, which together decide shouldShowCover. The host must
 * call bindDelegate before refreshTip, which shows the cover and picks the tip text from the
 * delegate's answers. Play and back taps are forwarded to the delegate. While attached, a
 * connectivity receiver hides the cover and resumes playback through the delegate once the cover
 * is no longer needed.
 */
package com.bramenia.android.metis.video.layer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.bramenia.android.metis.video.databinding.ViewNoWifiNetworkVideoCoverBinding

import unnamed.DateUtils
import unnamed.NetUtils
import unnamed.StatusBarUtils
import unnamed.TrafficFormatter
import unnamed.VideoKvStore
import unnamed.dp

class NoWifiNetWorkCover @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Static, so after one play tap every cover in the process treats playback as exempt; the
         * shown code only ever sets it to true.
         */
        private var playAllowed = false

        /**
         * Example: connected on cellular with a checkbox timestamp from today returns false,
         * because isPlayExempt is true.
         */
        fun shouldShowCover(context: Context): Boolean {
            return isMobileNetwork(context) && !isPlayExempt()
        }

        /**
         * 用户是否主动允许播放
         */
        fun isAllowedByUser() = playAllowed

        /**
         * 用户已点击播放，或今天勾选过免提示
         */
        fun isPlayExempt(): Boolean =
                DateUtils.isToday(VideoKvStore.playVideoWithoutWifiStartTime) || isAllowedByUser()

        /**
         * A disconnected device counts as not mobile, so no cover is shown while offline.
         */
        fun isMobileNetwork(context: Context) =
                NetUtils.isNetworkConnected(context) && !NetUtils.isWifiConnected(context)
    }

    private val binding =
            ViewNoWifiNetworkVideoCoverBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        rootView.setOnClickListener(null)
        binding.tvPlay.setOnClickListener(::onPlayClick)
        binding.fakeBack.setOnClickListener(::onFakeBackClick)
        binding.llAllowPlayForDays.setOnClickListener(::onAllowDaysClick)
    }

    private fun onPlayClick(view: View) {
        playAllowed = true
        // The timestamp is written only when the checkbox is ticked, exempting the rest of today
        // through isPlayExempt.
        if (binding.ctCheckedView.isChecked) {
            VideoKvStore.playVideoWithoutWifiStartTime = System.currentTimeMillis()
        }
        // Hides itself before asking the delegate to resume playback.
        visibility = View.GONE
        noWifiNetWorkCoverDelegate.onContinuePlay()
    }

    private fun onFakeBackClick(view: View) {
        noWifiNetWorkCoverDelegate.onBackPressed()
    }

    private fun onAllowDaysClick(view: View) {
        binding.ctCheckedView.let {
            it.isChecked = !it.isChecked
        }
    }

    private lateinit var noWifiNetWorkCoverDelegate: NoWifiCoverDelegate
    /**
     * Makes bindDelegate one-shot: the first delegate passed stays for this view's life and later
     * calls are ignored.
     */
    private var delegateBound = false

    fun bindDelegate(noWifiNetWorkCoverDelegate: NoWifiCoverDelegate) {
        if (delegateBound) {
            return
        }
        this.noWifiNetWorkCoverDelegate = noWifiNetWorkCoverDelegate
        this.delegateBound = true
    }

    fun updateTopMargin(isLandscape: Boolean) {
        // Does nothing while the cover is not visible; refreshTip calls it right after making the
        // cover visible.
        if (visibility == View.VISIBLE) {
            if (isLandscape) {
                (binding.fakeBack.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = 6.dp(context)
                    // Reassigning the same params object makes the view request a new layout, so
                    // the changed margin takes effect.
                    binding.fakeBack.layoutParams = binding.fakeBack.layoutParams
                }
            } else {
                (binding.fakeBack.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = StatusBarUtils.getStatusBarHeight(context)
                    binding.fakeBack.layoutParams = binding.fakeBack.layoutParams
                }
            }
        }
    }

    /**
     * 显示遮罩并更新提示文字
     */
    fun refreshTip() {
        // Leaves the cover unchanged without a bound delegate, since every tip depends on it.
        if (!delegateBound) {
            return
        }
        visibility = View.VISIBLE
        // Example: at the start with a cost of 0 the generic mobile-network text is used, any
        // positive cost shows the formatted amount, and mid-playback the network-change text is
        // shown.
        binding.tvTipTitle.text = if (noWifiNetWorkCoverDelegate.isPlaybackAtStart()) {
            if (noWifiNetWorkCoverDelegate.getTrafficCost() > 0) {
                "本次播放将消耗${TrafficFormatter.format(noWifiNetWorkCoverDelegate.getTrafficCost())}流量"
            } else {
                "当前正在使用移动网络，继续播放将消耗流量"
            }
        } else {
            "因网络变化，继续播放将消耗流量"
        }

        // The delegate's isPausedByUser result is passed as the landscape flag, so true selects
        // the 6dp margin.
        updateTopMargin(noWifiNetWorkCoverDelegate.isPausedByUser())
    }

    /**
     * Implemented by the host to connect the cover's buttons and tip text to a player.
     */
    interface NoWifiCoverDelegate {
        fun onContinuePlay()
        fun getTrafficCost(): Long
        fun onBackPressed()
        fun isPausedByUser(): Boolean

        /**
         * 是否从头开始播放
         */
        fun isPlaybackAtStart(): Boolean
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The receiver is registered for connectivity changes here and unregistered on detach.
        networkReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                // Runs on every connectivity broadcast; it acts only while the cover is showing
                // and no longer needed, for example once Wi-Fi connects.
                if (!shouldShowCover(context) && visibility == View.VISIBLE) {
                    hide()
                    noWifiNetWorkCoverDelegate.onContinuePlay()
                }
            }
        }
        context.registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The null check skips unregistering when no receiver is registered and prevents a second
        // unregister.
        networkReceiver?.let {
            context.unregisterReceiver(it)
            networkReceiver = null
        }
    }

    fun hide() {
        visibility = View.GONE
    }

    /**
     * Non-null only between attach and detach.
     */
    private var networkReceiver: BroadcastReceiver? = null
}

/*
 * Pull-to-refresh header built from a layout binding that plays a looping Lottie animation with a
 * text hint. binding is set only inside createLoadingView, and every state callback reads it.
 * Reading it before that view is created throws, because it is lateinit. The pull stage starts
 * playback and reset stops it and rewinds. Refreshing and release only change the hint text.
 */
package com.bramenia.android.metis.flavormanager.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.airbnb.lottie.LottieDrawable
import com.bramenia.android.metis.flavormanager.databinding.ViewListPullToRefreshHeaderPlanetBinding
import com.bramenia.android.metis.list.ui.refresh.LoadingLayout
import unnamed.DimenUtils

class PlanetLoadingLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LoadingLayout(context, attrs, defStyleAttr) {

    override fun createLoadingView(context: Context, attrs: AttributeSet?): View {
        // Inflated with no parent, so the root gets no layout params from a container here.
        binding = ViewListPullToRefreshHeaderPlanetBinding.inflate(LayoutInflater.from(context))
        binding.apply {
            pullRefreshAnim.apply {
                // 无限循环播放
                repeatCount = LottieDrawable.INFINITE
            }
        }
        return binding.root
    }

    private lateinit var binding: ViewListPullToRefreshHeaderPlanetBinding

    /**
     * Playback starts at the pull stage and keeps looping through refreshing until onReset.
     */
    override fun onPullToRefresh() {
        binding.tvHint.text = "下拉刷新"
        binding.pullRefreshAnim.playAnimation()
    }

    override fun onReset() {
        super.onReset()
        binding.pullRefreshAnim.cancelAnimation()
        // Cancelling leaves the current frame on screen, so progress is set to 0 to start the next
        // pull from the first frame.
        binding.pullRefreshAnim.progress = 0f
    }

    override fun onRefreshing() {
        binding.tvHint.text = "正在刷新"
    }

    /**
     * Converted from 70 dp with this view's context on every read.
     */
    override val contentSize: Int get() {
        return DimenUtils.dpToPx(70, context)
    }

    override fun onReleaseToRefresh() {
        binding.tvHint.text = "松开刷新"
    }

}

/*
 * Overlays a full-size status panel that has three states: loading (spinner and text), error (text
 * and a retry button) and hidden. Each show call also makes the view itself visible again, so
 * either one can directly follow hide().
 */
package com.vallenix.zebra.live.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.vallenix.zebra.live.databinding.ConanliveViewKeynoteStateBinding

class KeynoteStateView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0
) : FrameLayout(context, attributeSet, style) {

    private val binding = ConanliveViewKeynoteStateBinding.inflate(LayoutInflater.from(context))

    var onRetry: (() -> Unit)? = null

    init {
        // onRetry runs before showLoading, so if the callback calls showError or hide
        // synchronously, the loading state immediately overwrites it.
        binding.retryBtn.setOnClickListener {
            onRetry?.invoke()
            showLoading()
        }
        addView(binding.root, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    fun showError() {
        visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.loadingText.visibility = View.VISIBLE
        binding.retryBtn.visibility = View.VISIBLE
        binding.loadingText.text = "加载失败"
    }

    fun showLoading() {
        visibility = View.VISIBLE
        binding.progressBar.visibility = View.VISIBLE
        binding.loadingText.visibility = View.VISIBLE
        binding.retryBtn.visibility = View.GONE
        binding.loadingText.text = "加载中..."
    }

    fun hide() {
        visibility = View.GONE
    }
}

/*
 * Arrow-style refresh header with Chinese labels and black hint text. On success it shows the
 * success text, calls resetAnimation and swaps in a success icon. On reset it restores the default
 * arrow after the base reset.
 */
package com.bramenia.android.metis.flavormanager.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.bramenia.android.metis.list.ui.refresh.RotateLoadingLayout
import unnamed.ListDrawable
import unnamed.RefreshDrawable

/**
 * 箭头形式的下拉刷新
 */
class MetisRotateLoadingLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RotateLoadingLayout(context, attrs) {

    init {
        releaseLabel = "松开刷新"
        refreshingLabel = "正在刷新"
        headerHintTextView.setTextColor(Color.BLACK)
    }

    /**
     * super is not called, so the text, animation reset and icon here make up the whole success
     * behaviour.
     */
    override fun onRefreshSuccess() {
        headerHintTextView.text = "刷新成功"
        resetAnimation()
        arrowImageView.setImageResource(RefreshDrawable.icon_refresh_success)
    }

    override fun onReset() {
        // super runs first so that the default arrow set below is what remains shown.
        super.onReset()
        arrowImageView.setImageResource(ListDrawable.metis_list_default_ptr_rotate)
    }

    /**
     * Any two instances of exactly this class are equal regardless of view state, and hashCode
     * agrees because it depends only on the class.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (javaClass != other?.javaClass) {
            false
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}

/*
 * Supplies the quick-login theme settings. It takes both heights in the units returned by
 * ToastUtils3.pxToDp, finds how far the midpoint of the screen-plus-status-bar height lies below
 * the status bar, and passes three offsets from that point plus the isAgreedPrivacy flag (false
 * when absent) to the builder.
 */
package com.bramenia.android.metis.login.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet

import com.cmic.gen.sdk.view.GenAuthThemeConfig

import unnamed.ScreenUtils
import unnamed.StatusBarUtils
import unnamed.ToastUtils3

internal class QuickLoginPageView @JvmOverloads constructor(context: Context, private val args: Bundle, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseQuickLoginView(context, attrs, defStyleAttr) {

    override fun setCustomConfig(builder: GenAuthThemeConfig.Builder) {
        val statusBarHeight = ToastUtils3.pxToDp(context, StatusBarUtils.getStatusBarHeight(context))

        // 两个高度的中点相对第一个高度的偏移
        val halfDelta = ((ToastUtils3.pxToDp(context, ScreenUtils.getScreenHeight(context)) + statusBarHeight) * .5 - statusBarHeight).toInt()

        // Example: a screen height of 800 and a status bar of 24 give halfDelta = 824 * 0.5 - 24 =
        // 388, so the builder receives 378, 438 and 498; toInt truncates any fraction.
        builder.F0(halfDelta - 10)
            .D0(halfDelta + 50)
            .K0(halfDelta + 110)
            .L0(args.getBoolean("isAgreedPrivacy", false))
    }


}

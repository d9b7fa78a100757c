/*
 * Hub screen with two buttons, one opening VirtualEnvListActivity and the other
 * VirtualEnvFrontendListActivity. onCreate reports to ActivityLifecycleTracker and then builds the
 * view tree in code: a toolbar acting as the action bar above a centered column holding the
 * buttons. Both buttons share one rounded blue drawable and one LayoutParams object, set their
 * listeners through ViewProxyHelper.setSafeClickListener and launch through
 * ViewProxyHelper.startActivitySafely, so each tap is wrapped and reported the same way.
 */
package com.bramenia.android.metis.webapi.impl.activity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView
import com.bramenia.android.vgo.virtual.env.kit.activity.VirtualEnvListActivity
import unnamed.ActivityLifecycleTracker
import unnamed.DimenUtils

class VirtualEnvMiddlePageActivity  : AppCompatActivity() {
    private fun createContentView() : LinearLayout {
        return LinearLayout(this).apply allLayout@{
            orientation = LinearLayout.VERTICAL

            // Since the params below are never set, the vertical LinearLayout gives the toolbar
            // its default params, which for vertical orientation are match-parent width and
            // wrap-content height.
            addView(
                // toolbar
                Toolbar(this@VirtualEnvMiddlePageActivity).apply toolbar@{
                    title = "虚环境选择"
                    setBackgroundColor(getColor(android.R.color.white))
                    // 创建后未应用到 toolbar
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // supportActionBar is read only after the toolbar is installed so the up-arrow
                    // flags apply to this toolbar.
                    setSupportActionBar(this)
                    // 启用返回按钮
                    supportActionBar?.apply {
                        setDisplayHomeAsUpEnabled(true)
                        setDisplayShowHomeEnabled(true)
                    }
                }
            )

            // Fills the space under the toolbar and centers its children both ways; setPadding
            // takes pixels, so the 16s are not scaled by density as the dp-based button sizes are.
            addView(
                LinearLayout(this@VirtualEnvMiddlePageActivity).apply llAl@{
                    orientation = LinearLayout.VERTICAL
                    gravity = Gravity.CENTER
                    setPadding(16, 16, 16, 16)
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    ).apply { gravity = Gravity.CENTER }

                    // Each button is 180 by 50 dp, converted to pixels once and reused for both
                    // buttons through btnLp.
                    val btnWidth = DimenUtils.dpToPx(180, this@VirtualEnvMiddlePageActivity)
                    val btnHeight = DimenUtils.dpToPx(50, this@VirtualEnvMiddlePageActivity)
                    val gd = GradientDrawable().apply {
                        setColor(ColorStateList.valueOf(Color.parseColor("#519FFF")))
                        // GradientDrawable takes the radius in pixels, so the rounding is 20 px on
                        // every density.
                        cornerRadius = 20f // 圆角半径
                    }
                    val btnLp = LinearLayout.LayoutParams(
                        /* width = */ btnWidth,
                        /* height = */ btnHeight
                    )

                    addView(
                        TextView(this@VirtualEnvMiddlePageActivity).apply {
                            text = "服务端虚环境选择"
                            layoutParams = btnLp
                            setTextColor(Color.parseColor("#FFFFFF"))
                            gravity = Gravity.CENTER
                            background = gd
                            // The lambda becomes a View.OnClickListener that setSafeClickListener
                            // wraps in ClickListenerWrapper; a tap builds an explicit intent for
                            // VirtualEnvListActivity and starts it through startActivitySafely,
                            // which reports it to PageTraceReporter first.
                            ViewProxyHelper.setSafeClickListener(this) {
                                val activity = this@VirtualEnvMiddlePageActivity
                                val intent = Intent(activity, VirtualEnvListActivity::class.java)
                                if (activity is Context) {
                                    ViewProxyHelper.startActivitySafely(activity, intent)
                                } else {
                                    activity.startActivity(intent)
                                }
                            }
                        }
                    )

                    addView(
                        MetisTextView(this@VirtualEnvMiddlePageActivity).apply {
                            text = "前端虚环境选择"
                            btnLp.topMargin = 20
                            layoutParams = btnLp
                            setTextColor(Color.parseColor("#FFFFFF"))
                            gravity = Gravity.CENTER
                            background = gd
                            // Same launch path as the first button, targeting
                            // VirtualEnvFrontendListActivity in this package.
                            ViewProxyHelper.setSafeClickListener(this) {
                                val activity = this@VirtualEnvMiddlePageActivity
                                val intent = Intent(activity, VirtualEnvFrontendListActivity::class.java)
                                if (activity is Context) {
                                    ViewProxyHelper.startActivitySafely(activity, intent)
                                } else {
                                    activity.startActivity(intent)
                                }
                            }
                        }
                    )
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 这里记下一下
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
        setContentView(createContentView())
    }

    override fun onResume() {
        super.onResume()
        // 这里记下一下
        ActivityLifecycleTracker.onActivityResume(this)
    }

    /**
     * Up-arrow taps go to the back dispatcher so they act like a back press; true tells AppCompat
     * the navigation was handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        // 处理返回按钮点击事件
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}

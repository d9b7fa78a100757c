/*
 * A RelativeLayout title bar with a back button on the left, an action button on the right and a
 * centred title, inflated from a layout and configured from VgoWebappTitleBar attributes.
 * Construction reads the attributes into fields, then refreshViews pushes them onto the child
 * views and installs click handlers. Later calls such as setView, setTitle and setLeftDrawable
 * change views directly, while some setters only update fields that updateRightView applies later.
 * Clicks go to an optional SolarTitleBarDelegate, which can also stop the left button from calling
 * Activity.onBackPressed.
 */
package com.bramenia.android.vgo.webapp.ui.view

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Base64
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import unnamed.DrawableIds
import unnamed.LayoutIds
import com.vallenix.engine.common.util.StringUtils
import unnamed.ViewIds5
import unnamed.WebAppStyleable

/**
 * @className: TitleBar
 * @packageName: com.bramenia.android.vgo.webapp.ui.view
 * @description: 标题栏：左侧按钮靠左、右侧按钮靠右（均垂直居中），标题水平居中
 */
class TitleBar @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = -1
) : RelativeLayout(context, attr, defStyleAttr) {

    open class SolarTitleBarDelegate {
        open fun onRightClick() {}
        // 返回 true 表示不让 TitleBar 执行 Activity.onBackPressed()
        open fun interceptBack(): Boolean {
            return false
        }
    }

    /**
     * Null until setBarDelegate is called; with no delegate the right click does nothing and the
     * left click goes straight to the back handling.
     */
    private var barDelegate: SolarTitleBarDelegate? = null

    private var leftVisible = true
    private var rightVisible = true
    private var titleVisible = true

    private var titleText: String? = null
    /**
     * Resource fields use 0 for unset, and the code checks != 0 before applying them.
     */
    private var leftDrawableRes = 0
    private var leftTextColorRes = 0

    private var rightIsText = false
    private var rightDrawableRes = 0
    private var rightText: String? = null
    private var rightTextColorRes = 0

    init {
        // Inflation must come before readAttributes, since refreshViews looks up the inflated
        // child views by id.
        LayoutInflater.from(context).inflate(LayoutIds.vgo_webapp_view_title_bar, this, true)
        readAttributes(attr)
    }

    fun readAttributes(attributeSet: AttributeSet?) {
        // Unset attributes fall back to the defaults below: all three parts visible, right side in
        // drawable mode, and no resources.
        val typedArray = context.obtainStyledAttributes(attributeSet, WebAppStyleable.VgoWebappTitleBar, 0, 0)
        leftVisible =
            typedArray.getBoolean(WebAppStyleable.VgoWebappTitleBar_vgoWebappLeftVisible, true)
        rightVisible =
            typedArray.getBoolean(WebAppStyleable.VgoWebappTitleBar_vgoWebappRightVisible, true)
        titleVisible =
            typedArray.getBoolean(WebAppStyleable.VgoWebappTitleBar_vgoWebappTitleVisible, true)
        // title bar title
        titleText = typedArray.getString(WebAppStyleable.VgoWebappTitleBar_vgoWebappBarTitleText)
        // left view
        leftDrawableRes = typedArray.getResourceId(
            WebAppStyleable.VgoWebappTitleBar_vgoWebappBarLeftDrawable,
            0
        )
        leftTextColorRes = typedArray.getResourceId(
            WebAppStyleable.VgoWebappTitleBar_vgoWebappLeftTextColor,
            0
        )
        // right view
        rightIsText = typedArray.getBoolean(
            WebAppStyleable.VgoWebappTitleBar_vgoWebappIsRightText,
            false
        )
        rightDrawableRes = typedArray.getResourceId(
            WebAppStyleable.VgoWebappTitleBar_vgoWebappBarRightDrawable,
            0
        )
        rightText = typedArray.getString(WebAppStyleable.VgoWebappTitleBar_vgoWebappBarRightText)
        rightTextColorRes = typedArray.getResourceId(
            WebAppStyleable.VgoWebappTitleBar_vgoWebappRightTextColor,
            0
        )
        // Recycled before refreshViews, which needs only the copied fields and not the TypedArray.
        typedArray.recycle()
        refreshViews()
    }

    fun refreshViews() {
        // Positions and visibility come first, then right-side content. Left resources are applied
        // only when set, so otherwise the layout's own defaults stay.
        layoutLeftView()
        updateRightView()
        if (leftDrawableRes != 0) {
            findViewById<CheckedTextView>(ViewIds5.checked_left_view).setBackgroundResource(leftDrawableRes)
        }
        if (leftTextColorRes != 0) {
            val leftTextColor = resources.getColorStateList(leftTextColorRes)
            findViewById<CheckedTextView>(ViewIds5.checked_left_view).setTextColor(leftTextColor)
        }
        setTitle(titleText)
        // init action
        findViewById<RelativeLayout>(ViewIds5.checked_left).setOnClickListener(View.OnClickListener {
            // A delegate returning true from interceptBack swallows the click. Otherwise back is
            // handled only when the context is an Activity, so a bar created with a wrapping
            // context does nothing here.
            barDelegate?.let {
                if (it.interceptBack()) {
                    return@OnClickListener
                }
            }
            if (context is Activity) {
                (context as Activity).onBackPressed()
            }
        })
        // Set through ViewClickHook so the right listener is wrapped in ClickListenerWrapper; each
        // refresh replaces the previous listener.
        ViewClickHook.setClickListenerHooked(getRightView(), View.OnClickListener {
            dispatchRightClick()
        })
    }

    /**
     * Anchors all three parts: left to the start and right to the end, both vertically centred,
     * and the title horizontally centred. Hidden parts use GONE here.
     */
    fun layoutLeftView() {
        val leftView = getLeftView()
        val leftParams = leftView.layoutParams as LayoutParams
        leftParams.addRule(ALIGN_PARENT_START, TRUE)
        leftParams.addRule(CENTER_VERTICAL, TRUE)
        leftView.layoutParams = leftParams
        leftView.visibility = if (leftVisible) VISIBLE else GONE

        val rightView = getRightView()
        val rightParams = rightView.layoutParams as LayoutParams
        rightParams.addRule(ALIGN_PARENT_END, TRUE)
        rightParams.addRule(CENTER_VERTICAL, TRUE)
        rightView.layoutParams = rightParams
        rightView.visibility = if (rightVisible) VISIBLE else GONE

        val titleView = getTitleView()
        val titleParams = titleView.layoutParams as LayoutParams
        titleParams.addRule(CENTER_HORIZONTAL, TRUE)
        titleView.layoutParams = titleParams
        titleView.visibility = if (titleVisible) VISIBLE else GONE
    }

    fun updateRightView() {
        // Text mode wins over a drawable: the background is cleared and rightText shown. In
        // drawable mode the text is emptied. If neither applies, the view is left as it is.
        if (rightIsText) {
            findViewById<CheckedTextView>(ViewIds5.checked_right_view).setBackgroundResource(0)
            findViewById<CheckedTextView>(ViewIds5.checked_right_view).setText(rightText)
            if (rightTextColorRes != 0) {
                findViewById<CheckedTextView>(ViewIds5.checked_right_view).setTextColor(resources.getColorStateList(rightTextColorRes))
            }
        } else if (rightDrawableRes != 0) {
            findViewById<CheckedTextView>(ViewIds5.checked_right_view).setBackgroundResource(rightDrawableRes)
            findViewById<CheckedTextView>(ViewIds5.checked_right_view).setText("")
        }
    }

    fun setBarDelegate(barDelegate: SolarTitleBarDelegate) {
        this.barDelegate = barDelegate
    }

    fun setLeftDrawable(@DrawableRes res: Int) {
        leftDrawableRes = res
        findViewById<CheckedTextView>(ViewIds5.checked_left_view).setBackgroundResource(leftDrawableRes)
    }

    fun setRightDrawable(@DrawableRes res: Int) {
        // Only stored; it shows up on the next updateRightView, and never while rightIsText is
        // true.
        rightDrawableRes = res
    }

    fun setRightText(text: String?) {
        // Sets the view only and leaves rightText unchanged, so a later updateRightView in text
        // mode puts rightText back.
        findViewById<CheckedTextView>(ViewIds5.checked_right_view).setText(text)
    }

    fun getBarDelegate(): SolarTitleBarDelegate? {
        return barDelegate
    }

    fun getBottomDivider(): View? {
        return findViewById<View>(ViewIds5.title_bar_bottom_divider)
    }

    fun getLeftView(): View = findViewById<RelativeLayout>(ViewIds5.checked_left)

    fun getRightView(): View = findViewById<RelativeLayout>(ViewIds5.checked_right)

    fun getTitleView(): CheckedTextView = findViewById(ViewIds5.text_title)

    fun getRightTextView(): CheckedTextView? = findViewById<CheckedTextView>(ViewIds5.checked_right_view)

    fun setTitle(text: String?) {
        findViewById<CheckedTextView>(ViewIds5.text_title).text = text
        // Caps the title at ten ems on one line, cut with an ellipsis at the end.
        findViewById<CheckedTextView>(ViewIds5.text_title).maxEms = 10
        findViewById<CheckedTextView>(ViewIds5.text_title).setSingleLine(true)
        findViewById<CheckedTextView>(ViewIds5.text_title).ellipsize = TextUtils.TruncateAt.END
    }

    fun setView(left: Boolean, hidden: Boolean, text: String?) {
        setView(left, hidden, text, null)
    }

    /**
     * Shows or hides one side. When shown, a Base64 image in bg takes priority, then text, then
     * the stored or default drawable.
     */
    fun setView(left: Boolean, hidden: Boolean, text: String?, bg: String?) {
        val view: CheckedTextView = if (left) {
            findViewById(ViewIds5.checked_left_view)
        } else {
            findViewById(ViewIds5.checked_right_view)
        }
        if (!hidden) {
            if (left) {
                findViewById<RelativeLayout>(ViewIds5.checked_left).visibility = VISIBLE
            } else {
                findViewById<RelativeLayout>(ViewIds5.checked_right).visibility = VISIBLE
            }
            var useBg = false
            if (StringUtils.isNotEmpty(bg)) {
                // Any failure falls back to text or drawable. Base64.decode throws on malformed
                // input, and decodeByteArray returns null for undecodable bytes, so the density
                // write then throws too.
                useBg = try {
                    val bitmapArray = Base64.decode(bg, Base64.DEFAULT)
                    val bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
                    // Density 160 * 3 = 480 treats the image as an xxhdpi asset: a 96 px bitmap
                    // draws 96 px on a 480 dpi screen and 48 px on a 240 dpi screen.
                    bitmap.density = DisplayMetrics.DENSITY_DEFAULT * 3
                    view.text = ""
                    val drawable = BitmapDrawable(Resources.getSystem(), bitmap)
                    drawable.setTileModeXY(null, null)
                    drawable.gravity = Gravity.CENTER
                    view.background = drawable
                    true
                } catch (e: Throwable) {
                    false
                }
            }
            if (!useBg) {
                // Non-empty text replaces any background; empty or null text restores the side's
                // image instead.
                if (!StringUtils.isEmpty(text)) {
                    view.setBackgroundResource(0)
                    view.text = text
                } else {
                    if (left) {
                        if (leftDrawableRes != 0) {
                            view.setBackgroundResource(leftDrawableRes)
                        } else {
                            view.setBackgroundResource(DrawableIds.vgo_webapp_selector_bar_back)
                        }
                        view.text = ""
                    } else {
                        updateRightView()
                    }
                }
            }
        } else {
            // Hiding uses INVISIBLE, unlike GONE in layoutLeftView, so the container keeps its
            // space.
            if (left) {
                findViewById<RelativeLayout>(ViewIds5.checked_left).visibility = INVISIBLE
            } else {
                findViewById<RelativeLayout>(ViewIds5.checked_right).visibility = INVISIBLE
            }
        }
    }

    fun dispatchRightClick() {
        // Without a delegate the right click is ignored.
        barDelegate?.onRightClick()
    }
}

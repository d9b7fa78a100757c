/*
 * Builds a title bar with three slots: a left back control, a centered title, and a right control
 * that shows either an icon or text, plus an optional bottom divider. Construction inflates the
 * binding, reads the TitleBar styled attributes into private fields, and then applies them once
 * through setupViews. Later setters and setView reuse those stored fields. A left click goes to
 * the delegate's interceptBack and otherwise to the hosting Activity's back handling. A right
 * click goes through onRightClicked to the delegate. setView switches either slot at runtime
 * between hidden, Base64 image, text and default icon states.
 */
package com.bramenia.android.metis.ui

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.RelativeLayout

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.bramenia.android.metis.ui.databinding.ViewTitleBarBinding

import unnamed.BarRes
import unnamed.Styleables
import unnamed.onClick

/**
 * Component 标题栏
 *
 * @property titleVisible 标题的可见性
 * @property titleText 标题文字
 * @property leftVisible 左侧控件的可见性
 * @property leftDrawable 左侧控件的图标
 * @property leftTextColor 左侧控件的文本颜色
 * @property rightVisible 右侧控件的可见性
 * @property isRightText 右侧控件是否是文字
 * @property rightDrawable 右侧控件的图标
 * @property rightText 右侧控件的文字
 * @property rightTextColor 右侧控件的文本颜色
 * @property barDelegate 标题栏的代理
 * @property showBottomDivider 是否显示底部的分割
 * @property bottomDivider 底部分割线
 * @property viewBind 通过view binding的特性将layout中的view帮我们变成kotlin的property
 */
open class TitleBar
/**
 * JvmOverloads generates the one-, two- and three-argument constructors that XML inflation and
 * Java callers use. defStyleAttr reaches only RelativeLayout, since readAttributes passes 0 for
 * it.
 */
@JvmOverloads
constructor(
        context: Context,
        attr: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attr, defStyleAttr) {

    // When this is null, back always falls through to the Activity and right clicks do nothing.
    private var barDelegate: TitleBarDelegate? = null
    private var isRightText = false
    private var leftVisible = true
    private var rightVisible = true
    private var titleVisible = true
    private var showBottomDivider = false
    // This is assigned in init before readAttributes runs, because setupViews reaches every view
    // through it.
    private val viewBind: ViewTitleBarBinding
    // leftView and rightView are the clickable slots checkedLeft and checkedRight. Drawables and
    // text go on the inner checkedLeftView and checkedRightView.
    val leftView: View
        get() {
            return viewBind.checkedLeft
        }
    val bottomDivider: View
        get() {
            return viewBind.titleBarBottomDivider
        }
    val rightTextView: CheckedTextView
        get() {
            return viewBind.checkedRightView
        }
    val rightView: View
        get() {
            return viewBind.checkedRight
        }
    val titleView: CheckedTextView
        get() {
            return viewBind.textTitle
        }

    // These fields are declared above init, so their initializers run before readAttributes fills
    // them. Moving them below init would reset the XML values to null and 0 after construction.
    private var titleText: String? = null
    private var leftDrawable: Int = 0
    private var leftTextColor: Int = 0
    private var rightDrawable: Int = 0
    private var rightText: String? = null
    private var rightTextColor: Int = 0

    init {
        // The two-argument inflate attaches the inflated views directly to this bar.
        viewBind = ViewTitleBarBinding.inflate(LayoutInflater.from(context), this)
        readAttributes(attr)
    }

    fun getBarDelegate(): TitleBarDelegate? {
        return barDelegate
    }

    fun setBarDelegate(barDelegate: TitleBarDelegate) {
        this.barDelegate = barDelegate
    }

    // This runs once, from readAttributes. It applies layout rules and visibility, then styles the
    // right and left slots, sets the title and wires the clicks. A resource id of 0 means the
    // attribute was absent, so that styling is skipped.
    private fun setupViews() {
        applyLayout()
        updateRightView()
        if (leftDrawable != 0) {
            setLeftDrawable(leftDrawable)
        }
        if (leftTextColor != 0) {
            val color = resources.getColorStateList(leftTextColor)
            viewBind.checkedLeftView.setTextColor(color)
        }
        setTitle(titleText)
        // Back reaches the Activity only when there is no delegate or interceptBack returns false.
        // A context that is not an Activity makes the click a no-op.
        leftView.onClick {
            val delegate = barDelegate
            if (delegate?.interceptBack() == true) {
                return@onClick
            }
            if (context is Activity) {
                (context as Activity).onBackPressed()
            }
        }
        rightView.onClick { onRightClicked() }
    }

    // This is public so callers can fire the right action without a click. It does nothing when no
    // delegate is set.
    fun onRightClicked() {
        val delegate = barDelegate
        delegate?.onRightClick()
    }

    private fun readAttributes(attr: AttributeSet?) {
        // With no attributes, all three slots are visible, the right slot is in icon mode and the
        // divider is hidden. Unset resource ids read as 0.
        val array = context.obtainStyledAttributes(attr, Styleables.TitleBar, 0, 0)
        leftVisible = array.getBoolean(Styleables.TitleBar_leftVisible, true)
        rightVisible = array.getBoolean(Styleables.TitleBar_rightVisible, true)
        titleVisible = array.getBoolean(Styleables.TitleBar_titleVisible, true)
        titleText = array.getString(Styleables.TitleBar_titleText)
        leftDrawable = array.getResourceId(Styleables.TitleBar_leftDrawable, 0)
        leftTextColor = array.getResourceId(Styleables.TitleBar_leftTextColor, 0)
        isRightText = array.getBoolean(Styleables.TitleBar_isRightText, false)
        rightDrawable = array.getResourceId(Styleables.TitleBar_rightDrawable, 0)
        rightText = array.getString(Styleables.TitleBar_rightText)
        rightTextColor = array.getResourceId(Styleables.TitleBar_rightTextColor, 0)
        showBottomDivider = array.getBoolean(Styleables.TitleBar_bottomDivider, false)
        // The array is recycled before setupViews, which needs only the copied fields.
        array.recycle()
        setupViews()
    }

    // Hidden slots use GONE here, so they take no space; setView uses INVISIBLE instead.
    private fun applyLayout() {
        // The left control is pinned by a rule to the parent's left edge.
        leftView.updateLyParam<RelativeLayout.LayoutParams> { addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE) }
        leftView.visibility = if (leftVisible) View.VISIBLE else View.GONE

        rightView.updateLyParam<RelativeLayout.LayoutParams> { addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE) }
        rightView.visibility = if (rightVisible) View.VISIBLE else View.GONE

        titleView.updateLyParam<RelativeLayout.LayoutParams> { addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE) }
        titleView.visibility = if (titleVisible) View.VISIBLE else View.GONE

        bottomDivider.visibility = if (showBottomDivider) View.VISIBLE else View.GONE
    }

    // Text mode clears the background and wraps the view to its text, whatever rightDrawable
    // holds. Icon mode sizes the view to the drawable's intrinsic size. In icon mode with
    // rightDrawable 0 nothing changes, so the layout's own styling stays.
    private fun updateRightView() {
        if (isRightText) {
            viewBind.checkedRightView.setBackgroundResource(0)
            viewBind.checkedRightView.text = rightText
            if (rightTextColor != 0) {
                val color = resources.getColorStateList(rightTextColor)
                viewBind.checkedRightView.setTextColor(color)
            }
            val layoutParams = viewBind.checkedRightView.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            viewBind.checkedRightView.layoutParams = layoutParams
        } else {
            if (rightDrawable != 0) {
                val drawable = ContextCompat.getDrawable(context, rightDrawable)
                if (drawable != null) {
                    viewBind.checkedRightView.background = drawable
                    val layoutParams = viewBind.checkedRightView.layoutParams
                    layoutParams.width = drawable.intrinsicWidth
                    layoutParams.height = drawable.intrinsicHeight
                    viewBind.checkedRightView.layoutParams = layoutParams
                }
                // The text is cleared even when the drawable could not be loaded.
                viewBind.checkedRightView.text = ""
            }
        }
    }

    // The id is stored so setView can restore this icon later. If the drawable is null, the view
    // stays unchanged but the id is still kept.
    fun setLeftDrawable(@DrawableRes res: Int) {
        leftDrawable = res
        val drawable = ContextCompat.getDrawable(context, res)
        if (drawable != null) {
            viewBind.checkedLeftView.background = drawable
            val layoutParams = viewBind.checkedLeftView.layoutParams
            layoutParams.width = drawable.intrinsicWidth
            layoutParams.height = drawable.intrinsicHeight
            viewBind.checkedLeftView.layoutParams = layoutParams
        }
    }

    fun setRightDrawable(@DrawableRes res: Int) {
        rightDrawable = res
        updateRightView()
    }

    // The limits are reapplied on every call: at most 10 ems wide and one line, with longer titles
    // ending in an ellipsis.
    fun setTitle(title: String?) {
        viewBind.textTitle.text = title
        viewBind.textTitle.run {
            maxEms = 10
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    fun setView(
            isLeft: Boolean,
            isDefaultArea: Boolean,
            defaultImageUrl: String?
    ) {
        // This has the same effect as passing no Base64 background.
        setView(isLeft, isDefaultArea, defaultImageUrl, null)
    }

    /**
     * @param isLeft true 左边的图标区域， false 右边的图标区域
     * @param isDefaultArea true 隐藏对应的图标区域，false 显示对应的区域并修改为自定义的样式
     * @param defaultImageUrl 不为空时作为对应控件的文字显示；为空时左侧使用图标，右侧恢复默认样式
     * @param defaultBgWeb Base64 编码的背景图片，优先使用
     */
    fun setView(
            isLeft: Boolean,
            isDefaultArea: Boolean,
            defaultImageUrl: String?,
            defaultBgWeb: String?
    ) {
        // Content goes on the inner CheckedTextView, while visibility is toggled on the outer
        // slot.
        val target: CheckedTextView =
                if (isLeft) {
                    viewBind.checkedLeftView
                } else {
                    viewBind.checkedRightView
                }
        // INVISIBLE keeps the slot's space so the title does not shift. The slot's content is left
        // as it was.
        if (isDefaultArea) {
            if (isLeft) {
                viewBind.checkedLeft.visibility = View.INVISIBLE
            } else {
                viewBind.checkedRight.visibility = View.INVISIBLE
            }
            return
        } else {
            if (isLeft) {
                viewBind.checkedLeft.visibility = View.VISIBLE
            } else {
                viewBind.checkedRight.visibility = View.VISIBLE
            }
        }

        // use the Base64-encoded background first.
        var useWeb = false
        // Bad Base64 throws during decoding. Unreadable image data makes BitmapFactory return
        // null, which then fails when density is set. Both are caught and fall through to the text
        // or icon path.
        if (!defaultBgWeb.isNullOrBlank()) {
            useWeb =
                    try {
                        val decoded = Base64.decode(defaultBgWeb, Base64.DEFAULT)
                        val bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.size)
                        // The bitmap density and the system Resources passed below together set
                        // the drawn size of the image.
                        bitmap.density = 480
                        target.setText("")
                        val background = BitmapDrawable(Resources.getSystem(), bitmap)
                        // Null tile modes and CENTER gravity draw one centered copy rather than a
                        // repeated pattern.
                        background.setTileModeXY(null, null)
                        background.gravity = Gravity.CENTER
                        target.background = background
                        true
                    } catch (t: Throwable) {
                        false
                    }
        }

        if (!useWeb) {
            // For example, a null Base64 value with the text "Done" clears the background and
            // shows "Done".
            if (!defaultImageUrl.isNullOrBlank()) {
                target.setBackgroundResource(0)
                target.text = defaultImageUrl
            } else {
                // With no text, the left slot restores its XML or setLeftDrawable icon and falls
                // back to BarRes.selector_bar_back when none was set. The right slot rebuilds from
                // its stored mode.
                if (isLeft) {
                    if (leftDrawable != 0) {
                        target.setBackgroundResource(leftDrawable)
                    } else {
                        target.setBackgroundResource(BarRes.selector_bar_back)
                    }
                    target.text = ""
                } else {
                    updateRightView()
                }
            }
        }
    }

    // 右侧文本控件专用
    fun setRightText(text: String?) {
        // This changes only the text; it does not switch isRightText, clear the background or
        // resize the view.
        viewBind.checkedRightView.text = text
    }

    // The default methods make both hooks optional: back is not intercepted and right clicks are
    // ignored.
    open class TitleBarDelegate {
        open fun interceptBack(): Boolean = false
        open fun onRightClick() {}
    }

    // This copies the view's params, lets block edit them as L and assigns them back, so the view
    // takes the edited params. The cast throws ClassCastException when the params are not an L.
    inline fun <reified L : RelativeLayout.LayoutParams> View.updateLyParam(
            crossinline block: L.() -> Unit
    ) {
        val params = layoutParams as L
        block.invoke(params)
        layoutParams = params
    }
}

/*
 * Shows a list of strings as a scrolling wheel whose middle cell is the selection, with a band
 * drawn behind that cell. Each setData overload posts its work to run later on the UI thread. That
 * work builds a PickerAdapter from the current style fields and the measured cellHeight, then
 * selects a position and notifies the listener. The adapter pads the list with blank rows so the
 * first visible row's position equals the data index shown in the centre. When a scroll settles, a
 * delayed task reads that position, stores it in selectedItem and reports it through
 * onSelectedListener.
 */
package com.bramenia.android.metis.dialog.ui.picker.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import unnamed.DimenUtils
import unnamed.FontUtils
import unnamed.FontWeight
import unnamed.StyleableIds

/**
 * 一个简单的 Picker View 的实现，默认使用纯文字来展示 Item
 *
 */
open class SimplePickerView : PickerView {

    /**
     * Runs the delayed selection after a scroll settles; its queue is cleared on each idle state
     * so only the latest pending report survives.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Kept in step with the adapter's list so a scroll position can be turned back into its
     * string; empty until the first posted setData runs.
     */
    private var items: List<String> = ArrayList()

    /**
     * Paint and bounds are reused and reset on every draw, so onDraw allocates nothing per frame.
     */
    private val paint = Paint()
    private val bounds = RectF()

    /**
     * 背景色
     */
    var backColor: Int = 0

    /**
     * 字体尺寸
     */
    var textSize: Float = DimenUtils.dpToPxF(18, context)

    /**
     * 边线色值
     */
    var lineColor: Int = 0xffe7e7e7.toInt()

    /**
     * 边线宽度
     */
    var lineStrokeWidth: Float = resources.displayMetrics.density

    /**
     * 字体色值
     */
    var textColor: Int = 0xff000000.toInt()

    /**
     * 选中字体色值
     */
    var selectedTextColor: Int = 0xff000000.toInt()

    /**
     * 显示格子数量
     */
    var showSize: Int = 5

    /**
     * 每个 Cell (item) 的预期高度
     */
    var cellHeight: Int = 0
        /**
         * Written only by onMeasure, as the measured height divided by showSize.
         */
        private set

    /**
     * 未被选中后，字体样式
     */
    var typeface: Typeface? = null

    /**
     * 被选中后，字体样式
     */
    var selectedTypeface: Typeface? = null

    /**
     * 选中回调
     */
    private var onSelectedListener: ((position: Int) -> Unit)? = null

    /**
     * Called with the canvas, measured size and cellHeight before the band is drawn, and again
     * after the rows have been drawn over it.
     */
    var drawListener: DrawListener? = null

    /**
     * 当前选中的 item
     */
    private var selectedItem: IndexedValue<String>? = null

    constructor(context: Context) : this (context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ){
        // A view group skips onDraw unless this flag is cleared, and the centre band is drawn
        // there.
        setWillNotDraw(false)
        isVerticalScrollBarEnabled = false
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the idle state triggers selection, so drags and flings still in progress
                // report nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Drops any earlier pending report, so a quick second scroll yields just one
                    // callback.
                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed({
                        // With showSize / 2 blank rows padding the top, the first visible row's
                        // adapter position is also the data index shown in the centre; e.g. with
                        // showSize 5 and first visible row 3, adapter row 5 (data item 3) sits in
                        // the middle. The max guards the -1 that LinearLayoutManager returns when
                        // no row is visible.
                        val position =
                            max(with(recyclerView.layoutManager as LinearLayoutManager) {
                                findFirstVisibleItemPosition()
                            }, 0)
                        selectedItem = IndexedValue(position, items[position])
                        onSelectedListener?.invoke(position)
                    }, 300)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            }
        })
        // Attributes override the defaults from the property initialisers, which serve as
        // fallbacks; the typed array must be recycled once read.
        val array = context.obtainStyledAttributes(attrs, StyleableIds.SimplePickerView)
        textSize = array.getDimension(StyleableIds.SimplePickerView_spvTextSize, textSize)
        textColor = array.getColor(StyleableIds.SimplePickerView_spvTextColor, textColor)
        showSize = array.getInt(StyleableIds.SimplePickerView_spvShowSize, showSize)
        selectedTextColor = array.getColor(StyleableIds.SimplePickerView_spvSelectedTextColor, selectedTextColor)
        lineColor = array.getColor(StyleableIds.SimplePickerView_spvLineColor, lineColor)
        array.recycle()

    }

    /**
     * 设置选中回调
     */
    fun setOnSelectedListener(listener: ((position: Int) -> Unit)?) {
        // Replaced whenever the three-argument setData runs, since that overload installs its own
        // callback.
        onSelectedListener = listener
    }

    override fun onDraw(canvas: Canvas) {
        drawListener?.beforeDraw(canvas, measuredWidth, measuredHeight, cellHeight)
        // The band is one cell high and centred vertically; e.g. a 250 px view with cellHeight 50
        // gives top 100 and bottom 150.
        bounds.set(
            0f,
            (measuredHeight - cellHeight) / 2f,
            measuredWidth / 1f,
            (measuredHeight + cellHeight) / 2f
        )
        // Reset clears the stroke style left by the previous draw before the fill.
        paint.reset()
        paint.isAntiAlias = true
        paint.strokeWidth = lineStrokeWidth
        // backColor defaults to 0, which is fully transparent, so the fill shows nothing until a
        // colour is set.
        paint.color = backColor
        paint.style = Paint.Style.FILL
        canvas.drawRect(bounds, paint)
        paint.color = lineColor
        paint.style = Paint.Style.STROKE
        canvas.drawLine(bounds.left, bounds.top, bounds.right, bounds.top, paint)
        canvas.drawLine(bounds.left, bounds.bottom, bounds.right, bounds.bottom, paint)
        // Rows are drawn after the band so their text sits on top of it.
        super.onDraw(canvas)
        drawListener?.afterDraw(canvas, measuredWidth, measuredHeight, cellHeight)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Takes the size of the height spec, and integer division drops the remainder; e.g. 253 px
        // over 5 cells gives cellHeight 50.
        val height = MeasureSpec.getSize(heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        cellHeight = height / showSize
    }

    override fun selectPosition(position: Int) {
        super.selectPosition(position)
        // Positions past the end of the current items leave the previous selectedItem untouched.
        if (position <= items.size - 1) {
            selectedItem = IndexedValue(position, items[position])
        }
    }

    /**
     * 设置数据，选中指定位置的数据，并设置选中回调
     */
    fun setData(list: List<String>, currentPosition: Int, scrollBack: (position: Int) -> Unit) {
        // The callback is stored for later scroll reports and is also called once directly with
        // currentPosition after the data is set.
        onSelectedListener = scrollBack
        setData(list) {
            selectPosition(currentPosition)
            scrollBack.invoke(currentPosition)
        }
    }

    /**
     * 通过给定的值设置数据（清除之前数据），同时选中指定数据
     * 如果新设置的数据中，存在指定的数据，将会被选中
     * 如果新设置的数据中，不存在指定的数据，将会选中第一个数据；若原先选中的位置超出新数据范围，则选中最后一个数据
     */
    fun setDataWithKeepSelected(list: List<String>) {
        setData(list) {
            // A previous selection is matched by value first, then by its old index; e.g. an old
            // selection at index 4 that is missing from a two-item list selects index 1.
            val currentPosition = selectedItem?.let {
                val valuePosition = list.indexOf(it.value)
                when {
                    valuePosition >= 0 -> valuePosition
                    // The old index is out of range for the new list, so the last item is used.
                    // For an empty list this yields 0, the same as when nothing was selected.
                    it.index >= list.size -> max(list.size - 1, 0)
                    else -> 0
                }
            } ?: 0
            selectPosition(currentPosition)
            onSelectedListener?.invoke(currentPosition)
        }
    }

    /**
     * 设置选中的值，调用 setDataWithKeepSelected 时如果新数据中存在该值将会被选中
     */
    fun setSelectedValue(value: String) {
        // Index -1 is neither found by value nor at or past list.size, so setDataWithKeepSelected
        // selects this entry only by value and otherwise falls back to 0.
        selectedItem = IndexedValue(-1, value)
    }

    /**
     * 设置显示的数据内容集合
     *
     * @param list 显示的数据内容集合
     * @param afterScrollBack 数据设置完成后的回调
     */
    fun setData(list: List<String>, afterScrollBack: (() -> Unit)? = null) {
        // Everything runs inside post, so it happens later on the UI thread. The adapter copies
        // showSize, the colours, textSize and cellHeight at that moment, and later changes to them
        // take effect only on the next setData.
        post {
            val adapter = PickerAdapter(
                list,
                showSize,
                textColor,
                selectedTextColor,
                textSize,
                cellHeight
            )
            adapter.setNormalTypeface(typeface)
            adapter.setSelectedTypeface(selectedTypeface)
            setAdapter(adapter)
            // items is assigned after the adapter and before the callback, so selectPosition
            // inside the callback checks against the new list.
            items = list
            afterScrollBack?.invoke()
        }
    }

    /**
     * 设置数据，并选中指定位置的数据
     */
    fun setData(list: List<String>, currentPosition: Int) {
        // Notifies whichever listener is already registered, unlike the overload that takes a
        // callback.
        setData(list) {
            selectPosition(currentPosition)
            onSelectedListener?.invoke(currentPosition)
        }
    }

    /**
     * Picker View 的数据适配器
     *
     * @param array 显示的数据内容
     * @param showSize Picker 展示数据数量
     * @param itemHeight 每个 item 的高度
     */
    class PickerAdapter(
        private val array: List<String>,
        private val showSize: Int,
        private val textcolor: Int,
        private val selectedTextColor: Int,
        private val textsize: Float,
        private val itemHeight: Int
    ) : Adapter<ViewHolder>() {

        /**
         * 未被选中后，字体样式
         */
        fun setNormalTypeface(normalTypeface: Typeface?) {
            this.normalTypeface = normalTypeface
        }

        /**
         * 被选中后，字体样式
         */
        fun setSelectedTypeface(selectedTypeface: Typeface?) {
            this.selectedTypeface = selectedTypeface
        }

        /**
         * 未被选中后，字体样式
         */
        private var normalTypeface: Typeface? = null

        /**
         * 被选中后，字体样式
         */
        private var selectedTypeface: Typeface? = null

        /**
         * Each row is one itemHeight tall and as wide as the picker, and it carries both the
         * normal and the selected colours and typefaces into the custom text view.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val picker = PickerTextViewCustom(parent.context)
            FontUtils.setFontWeight(picker, FontWeight.Medium)
            picker.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                itemHeight
            )
            picker.gravity = Gravity.CENTER
            picker.setTextColor(textcolor)
            picker.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize)
            picker.setPTextSelectColor(selectedTextColor)
            picker.setPTextColor(textcolor)
            picker.setNormalTypeface(picker.typeface)
            picker.setSelectedTextTypeface(selectedTypeface)
            picker.cameraDistance = 1280 * picker.context.resources.displayMetrics.density
            return PickerViewHolder(picker)
        }

        /**
         * Blank text fills the first showSize / 2 rows and the last (showSize - 1) / 2 rows; e.g.
         * showSize 5 with three items gives seven rows: 0 and 1 blank, 2 to 4 showing items 0 to
         * 2, and 5 and 6 blank.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            (holder.itemView as TextView).text =
                if (position in 0 until showSize / 2 || position in itemCount - (showSize - 1) / 2 until itemCount)
                    ""
                else
                    array[position - showSize / 2]
        }

        /**
         * showSize - 1 padding rows are added in total, so both the first and the last item can
         * reach the centre cell.
         */
        override fun getItemCount() = array.size + showSize - 1

        class PickerViewHolder(itemView: PickerTextViewCustom) : ViewHolder(itemView)
    }

    /**
     * 设置选中的索引，并回调选中状态
     * @param newSelectedPosition 新选中的索引
     */
    fun setSelectedPosition(newSelectedPosition: Int) {
        // Negative indices are ignored outright.
        if (newSelectedPosition < 0) {
            return
        }
        // Posting queues this behind any setData already posted, so the selection applies to the
        // new adapter and items.
        post {
            selectPosition(newSelectedPosition)
            onSelectedListener?.invoke(newSelectedPosition)
        }
    }

}

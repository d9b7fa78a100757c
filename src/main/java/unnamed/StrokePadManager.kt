/*
 * Keeps every stroke on one stack with an undo counter and rebuilds the handwriting, shape and
 * textbox layers from the visible part of that stack. Finished strokes arrive through
 * handleStroke, which closes any live stroke and then pushes, undoes, redoes or previews. Each
 * list getter scans only from the last visible clear-screen entry up to the top index, and drops
 * erased ids. Live strokes go header-first to a handler chosen in onRealTimeStrokeBegin, which
 * then receives progress until the end call clears it. A size change on any pad redraws all three
 * layers.
 */
package unnamed

import com.vallenix.zebra.live.engine.conan.RealTimeStrokeHeader
import com.vallenix.zebra.live.engine.conan.RealTimeStroke
import android.util.LongSparseArray
import android.view.View
import com.vallenix.tutor.live.module.stroke.widget.strokepad.OnStrokePadSizeChangedListener
import com.vallenix.tutor.live.module.stroke.widget.strokepad.ShapeStrokePadView
import com.vallenix.zebra.live.engine.conan.LassoState
import com.vallenix.zebra.live.module.stroke.widget.strokepad.TextboxStrokePadView
import java.util.Stack

open class StrokePadManager(private val containerView: View,
                       private val handwritingPad: HandwritingStrokePad,
                       private val shapePad: ShapeStrokePadView,
                       private val textboxPad: TextboxStrokePadView) :
        RealTimeStrokeListener, OnStrokePadSizeChangedListener,
        LassoVectorProvider, StrokeProvider {

    /**
     * Entries from index 0 up to getTopIndex() are visible. The top undoCount entries stay in
     * place so redo can reveal them again, until a new stroke discards them.
     */
    private val strokeStack = Stack<StrokeMemoUnit>()

    /**
     * 当前实时笔迹处理器
     */
    private var currentHandler: RealTimeStrokeListener? = null

    /**
     * 笔迹撤销次数
     */
    private var undoCount: Int = 0

    /**
     * Registers this manager on all three pads, so a size change on any of them reaches
     * onStrokePadSizeChanged() and redraws every layer.
     */
    init {
        handwritingPad.setOnStrokePadSizeChangedListener(this)
        shapePad.setOnStrokePadSizeChangedListener(this)
        textboxPad.setOnStrokePadSizeChangedListener(this)
    }

    /**
     * 笔迹处理器
     */
    private val shapeHandler: ShapeStrokeHandler = ShapeStrokeHandler(shapePad, this)
    /**
     * The handwriting handler gets only its pad, while the shape and textbox handlers also get
     * this manager to read the stack-derived lists.
     */
    private val handwritingHandler: HandwritingStrokeListener = HandwritingStrokeListener(handwritingPad)
    private val textboxHandler: TextboxStrokeAssembler = TextboxStrokeAssembler(textboxPad, this)

    /**
     * 处理笔迹
     */
    open fun handleStroke(stroke: StrokeData) {
        // A finished stroke supersedes any live one, so the current handler is told its stroke
        // ended and is dropped before the new data is applied.
        endRealTimeStroke()
        when (stroke.strokeType) {
            StrokeType.PEN,
            StrokeType.ERASE_STROKE,
            StrokeType.CLEAR_SCREEN,
            StrokeType.TEXTBOX,
            StrokeType.EDIT_TEXTBOX,
            StrokeType.SHAPE,
            StrokeType.EDIT_SHAPE -> onStackStroke(stroke)
            StrokeType.REDO -> onRedoStroke()
            StrokeType.UNDO -> onUndoStroke()
            // Lasso strokes are not always stored; previewStroke decides whether to push them or
            // only preview them.
            StrokeType.LASSO -> previewStroke(stroke)
            else -> {
            }
        }
    }

    /**
     * 重新开始，清空笔迹
     */
    open fun reset() {
        // Clearing both the stack and the counter puts the top index at -1, so every getter scans
        // an empty range and the redraw below hands empty lists to every layer.
        strokeStack.clear()
        undoCount = 0
        with(handwritingPad) {
            onEndCurrentStroke()
            onStop()
        }
        currentHandler = null
        requestRedraw()
    }

    private fun requestRedraw() {
        redrawAll()
    }

    /**
     * Index of the newest visible entry. Example: 5 entries with 2 undone gives 2. An empty stack
     * gives -1, so loops from a start index of 0 up to -1 run zero times.
     */
    private fun getTopIndex(): Int = strokeStack.size - undoCount - 1

    private fun endRealTimeStroke() {
        currentHandler?.onRealTimeStrokeEnd()
        currentHandler = null
    }


    private fun previewStroke(pt: StrokeData) {
        handwritingPad.onStop()
        // Only a lasso that is not a LassoState and carries an offset vector becomes a history
        // entry; anything else is only shown.
        val needPushToStack = isPendingLasso(pt)
        when (needPushToStack) {
            true -> onStackStroke(pt)
            false -> {
                // A LassoState is bound only while isAvailable() is true; any other stroke is
                // always bound after the full redraw.
                val needRedraw = pt !is LassoState || pt.isAvailable()
                redrawAll()
                if (needRedraw) {
                    handwritingPad.bindListener(pt)
                }
            }
        }
    }

    /**
     * 是否为带偏移向量、需要入栈的套索笔迹
     */
    private fun isPendingLasso(stroke: StrokeData): Boolean {
        return stroke.strokeType == StrokeType.LASSO
                && stroke !is LassoState
                && stroke.vector != null
    }


    /**
     * 添加笔迹到栈顶，可选择是否立即重画
     */
    private fun onStackStroke(pt: StrokeData, redraw: Boolean = true) {
        val unit = StrokeMemoUnit.fromStroke(pt)

        //清空redo
        discardRedoStrokes()
        // Pushing after the redo entries are discarded leaves undoCount at 0, so the new unit is
        // the visible top that redrawTopUnit peeks.
        strokeStack.push(unit)
        if(redraw) redrawTopUnit(strokeStack)
    }

    /**
     * 根据栈顶笔迹的类型重画对应的层
     */
    private fun redrawTopUnit(stack: Stack<StrokeMemoUnit>) {
        val memoUnit = stack.peek()
        val strokeType = memoUnit.strokeType
        // Only the layer touched by the new top entry is refreshed. A pen stroke is appended,
        // while lasso and erase entries can affect every layer and force a full redraw.
        when (strokeType) {
            StrokeType.PEN -> {
                handwritingPad.addStroke(memoUnit)
            }
            StrokeType.LASSO -> redrawAll()
            StrokeType.ERASE_STROKE -> redrawAll()
            StrokeType.CLEAR_SCREEN -> {
                with(handwritingPad) {
                    clear() // 清除笔迹层
                }
                // 清除形状层和文字层
                with(shapePad) {
                    clear()
                }
                with(textboxPad) {
                    clear()
                }
            }
            StrokeType.TEXTBOX,
            StrokeType.EDIT_TEXTBOX -> {
                // Textbox and shape layers are rebuilt from the whole visible list, with lasso
                // offsets applied, not just from the new entry.
                val lassoVectors = getLassoVectors()
                val list = getTextboxStrokes()
                textboxPad.redraw(list, lassoVectors)
            }
            StrokeType.SHAPE,
            StrokeType.EDIT_SHAPE -> {
                val lassoVectors = getLassoVectors()
                val list = getShapeStrokes()
                shapePad.renderStrokes(list, lassoVectors)
            }
            else -> {
            }
        }
    }

    /**
     * 获取当前的形状列表
     */
    override fun getShapeStrokes(): List<ShapeStroke> {
        val resultList = mutableListOf<ShapeStroke>()
        val topIndex = getTopIndex()
        val startIndex = getVisibleStartIndex()
        val erasedIds = getErasedIds()
        // An equal shape already in the list is replaced in place, so an edited shape keeps its
        // first position but shows its latest data.
        for (i in startIndex..topIndex) {
            val item = strokeStack[i]
            if (item is ShapeStroke && !erasedIds.contains(item.strokeId)) {
                val index = resultList.indexOf(item)
                when (index) {
                    -1 -> resultList.add(item)
                    else -> resultList[index] = item
                }
            }
        }
        return resultList
    }

    private fun getVisibleStartIndex(): Int {
        // Walks down from just above the top until the entry below is a clear screen. Example:
        // [PEN, CLEAR, PEN, PEN] with nothing undone starts at 4 and stops at 2 because index 1 is
        // CLEAR, so only the last two pens are visible. If the top itself is a clear screen, the
        // start is top+1 and the range is empty.
        var targetIndex = getTopIndex() + 1
        while (targetIndex >= 1 && strokeStack[targetIndex - 1].strokeType != StrokeType.CLEAR_SCREEN) {
            targetIndex--
        }
        return targetIndex
    }

    /**
     * 重画所有层
     */
    private fun redrawAll() {
        val array = getLassoVectors()
        //笔迹
        val pathStrokes = getPenStrokes()
        handwritingPad.setStrokes(pathStrokes, array)
        //形状
        val shapes = getShapeStrokes()
        shapePad.renderStrokes(shapes, array)
        //文本框
        val textboxes = getTextboxStrokes()
        textboxPad.redraw(textboxes, array)
    }

    /**
     * 获取所有文本框
     */
    override fun getTextboxStrokes(): List<TextStrokeWrapper> {
        val list = mutableListOf<TextStrokeWrapper>()
        val topIndex = getTopIndex()
        val startIndex = getVisibleStartIndex()
        val erasedIds = getErasedIds()
        for (i in startIndex..topIndex) {
            val item = strokeStack[i]
            if (item is TextStrokeWrapper && !erasedIds.contains(item.strokeId)) {
                // 已经在文本列表了，则把它排到最新
                val index = list.indexOf(item)
                if (index == -1) {
                    list.add(item)
                } else {
                    list.removeAt(index)
                    list.add(item)
                }
            }
        }
        return list
    }

    private fun getErasedIds(): MutableSet<Long> {
        val erasedIds = mutableSetOf<Long>()
        val topIndex = getTopIndex()
        val startIndex = getVisibleStartIndex()
        // Every erase entry in the visible range counts, wherever it sits, so its ids are hidden
        // from all three layers. Undoing the erase makes them visible again.
        for (i in startIndex..topIndex) {
            val item = strokeStack[i]
            if (item.strokeType == StrokeType.ERASE_STROKE && item is DefaultStrokeMemo) {
                val ids = item.strokeIds
                if (ids.isNullOrEmpty()) continue
                erasedIds.addAll(ids)
            }
        }
        return erasedIds
    }

    open fun getPenStrokes(): MutableList<DefaultStrokeMemo> {
        val pathStrokes = mutableListOf<DefaultStrokeMemo>()
        val topIndex = getTopIndex()
        val startIndex = getVisibleStartIndex()
        val erasedIds = getErasedIds()
        for (i in startIndex..topIndex) {
            val item = strokeStack[i]
            if (item.strokeType == StrokeType.PEN && item is DefaultStrokeMemo) {
                if (!erasedIds.contains(item.strokeId)) {
                    pathStrokes.add(item)
                }
            }
        }
        return pathStrokes
    }

    override fun getLassoVectors(): LongSparseArray<Offset> {
        val groupRecord = LongSparseArray<Offset>()
        //寻找lasso
        val topIndex = getTopIndex()
        val startIndex = getVisibleStartIndex()
        for (index in startIndex..topIndex) {
            val item = strokeStack[index]
            if (item.strokeType == StrokeType.LASSO && item is DefaultStrokeMemo) {
                val strokeIds = item.strokeIds
                if (strokeIds.isNullOrEmpty()) continue
                for (strokeId in strokeIds) {
                    // Offsets add up per id across lasso entries in stack order, so two moves of
                    // the same stroke yield the combined offset. The first lookup of an id gets
                    // null from LongSparseArray, which is passed to Offset.add as is.
                    val vector = groupRecord[strokeId]
                    groupRecord.put(strokeId, Offset.add(vector, item.strokeData.vector))
                }
            }
        }
        return groupRecord
    }


    /**
     * 撤销一步
     */
    private fun onUndoStroke(redraw: Boolean = true) {
        // The bound keeps the top index no lower than -1; extra undos on a fully undone stack do
        // nothing.
        if (undoCount < strokeStack.size) {
            undoCount++
            if(redraw) requestRedraw()
        }
    }

    /**
     * 恢复被撤销的一步
     */
    private fun onRedoStroke(redraw: Boolean = true) {
        // Redo only reveals entries still kept above the top; with undoCount at 0 it does nothing.
        if (undoCount > 0) {
            undoCount--
            if(redraw) requestRedraw()
        }
    }

    /**
     * 丢弃已被 Undo 的笔迹, 在添加新的笔迹的时候调用
     */
    private fun discardRedoStrokes() {
        // Popping the undone entries makes them unreachable by redo.
        while (undoCount > 0) {
            strokeStack.pop()
            undoCount--
        }
    }

    override fun onRealTimeStrokeBegin(header: RealTimeStrokeHeader) {
        // 按笔迹头的类型选择处理器
        currentHandler = when (header.strokeType) {
            // Header types 3 and 6 go to the shape handler, 4 to the textbox handler and all
            // others to handwriting. The chosen handler gets the header at once and later progress
            // until the end call.
            3,
            6 -> shapeHandler
            4 -> textboxHandler
            else -> handwritingHandler
        }
        currentHandler?.onRealTimeStrokeBegin(header)
    }

    override fun onRealTimeStrokeProgress(rtStroke: RealTimeStroke) {
        currentHandler?.onRealTimeStrokeProgress(rtStroke)
    }

    override fun onRealTimeStrokeEnd() {
        currentHandler?.onRealTimeStrokeEnd()
        currentHandler = null
    }

    fun onStrokePadSizeChanged(width: Int, height: Int) {}


    /**
     * A size change on any pad rebuilds all layers from the stack.
     */
    override fun onStrokePadSizeChanged() {
        redrawAll()
    }

}

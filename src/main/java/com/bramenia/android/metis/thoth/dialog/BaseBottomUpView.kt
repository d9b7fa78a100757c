/*
 * A CoordinatorLayout base that keeps a subclass-supplied BottomSheetBehavior in step with a
 * MutableStateFlow. Callers move the sheet by writing to state. Once a lifecycle owner is
 * attached, observeState pushes each emitted value into the behavior and copies settled states
 * from the behavior's callback back into the flow. computeSheetOffset turns the sheet's current
 * position into pixels, and setPeekHeight and setHalfStateRatio tune the behavior from the view's
 * size.
 */
package com.bramenia.android.metis.thoth.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.SwitchableLog

abstract class BaseBottomUpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    abstract val behavior: BottomSheetBehavior<View>

    abstract val viewBinding: ViewBinding

    val lifecycleScope: LifecycleCoroutineScope?
        get() = this.findViewTreeLifecycleOwner()?.lifecycleScope

    /**
     * Starts hidden. A StateFlow drops a value equal to its current one, so writing the same state
     * twice does not re-apply it to the behavior.
     */
    val state = MutableStateFlow(BottomSheetBehavior.STATE_HIDDEN)
    val currentState: Int
        get() = state.value

    fun addBottomSheetCallback(callback: BottomSheetBehavior.BottomSheetCallback) {
        behavior.addBottomSheetCallback(callback)
    }

    fun computeSheetOffset(): Int {
        val offset = slideOffset()
        val height = viewBinding.root.height
        val peekHeight = behavior.peekHeight
        // Example: peek 200, root height 800 and offset 0.5 give 200 + 0.5 * 600 = 500 pixels.
        // Negative offsets land below the peek height.
        return (peekHeight + offset * (height - peekHeight)).toInt()
    }

    /** The sheet's slide offset: 0 at peek height, 1 fully expanded, below 0 towards hidden. */
    private fun slideOffset(): Float {
        // Picks the child whose CoordinatorLayout params hold this exact behavior instance. With
        // no such child the offset is 0, so computeSheetOffset returns the peek height.
        val sheet = (0 until childCount).map(::getChildAt)
            .firstOrNull { (it.layoutParams as? LayoutParams)?.behavior === behavior } ?: return 0f
        val range = sheet.height - behavior.peekHeight
        // A range of zero or less returns 0 rather than dividing by it. Example: this view 1000
        // tall, sheet 800 tall with top 400, peek 200 gives (1000 - 400 - 200) / 600 ≈ 0.67.
        return if (range <= 0) 0f else (height - sheet.top - behavior.peekHeight).toFloat() / range
    }

    fun observeState() {
        // Returns without linking anything when the view tree has no lifecycle owner, as before
        // attachment. Each successful call adds one more collector and one more callback.
        val scope = lifecycleScope ?: return
        state
            .onEach { newState ->
                behavior.state = newState
                SwitchableLog.d("CorrectCompositionBottomUpView", "state: $newState")
            }.launchIn(scope)
        addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int,
                ) {
                    // Only settled states are copied back. Dragging and settling are ignored, so
                    // the flow never holds a transient state for the collector to push into the
                    // behavior.
                    if (newState in listOf(
                            BottomSheetBehavior.STATE_EXPANDED,
                            BottomSheetBehavior.STATE_HALF_EXPANDED,
                            BottomSheetBehavior.STATE_COLLAPSED,
                            BottomSheetBehavior.STATE_HIDDEN,
                        )
                    ) {
                        state.value = newState
                    }
                }

                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float,
                ) {
                    // do nothing
                }
            },
        )
    }

    fun resetState() {
        state.value = BottomSheetBehavior.STATE_HIDDEN
    }

    fun isHidden(): Boolean = currentState == BottomSheetBehavior.STATE_HIDDEN

    fun setHalfStateRatio(scale: Float) {
        behavior.halfExpandedRatio = scale
    }

    fun setPeekHeight(scale: Float) {
        // Adds a new listener on every call and recomputes the peek height on each layout. For
        // example, a 600-pixel-tall view with scale 0.25 gets a 150-pixel peek.
        this.addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
            val height = bottom - top
            // Zero-height layouts are skipped so an unmeasured view does not set the peek height
            // to 0.
            if (height == 0) return@addOnLayoutChangeListener
            val peekHeight = (height * scale).toInt()
            behavior.peekHeight = peekHeight
        }
    }
}

/*
 * Turns stroke actions emitted by a StrokeViewModel into calls on a StrokePadManager, which drives
 * the handwriting, shape and text box pads. init builds the manager, stores the listener and
 * starts collecting strokeActionFlow in lifecycleScope. Each action pairs a type with a payload,
 * and the payload's type is checked before use. Subclasses only choose which ViewModel supplies
 * the flow. Applying a stroke or starting a real-time stroke first notifies onStrokeListener.
 */
package com.vallenix.zebra.live.module.stroke

import android.view.View
import com.vallenix.tutor.live.module.stroke.widget.strokepad.ShapeStrokePadView
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import com.vallenix.zebra.live.module.stroke.widget.strokepad.TextboxStrokePadView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.HandwritingStrokePad
import unnamed.OnStrokeListener
import unnamed.Pair2
import com.vallenix.zebra.live.engine.conan.RealTimeStrokeHeader
import unnamed.RealTimeStrokeListener
import com.vallenix.zebra.live.engine.conan.RealTimeStroke
import unnamed.StrokeData
import unnamed.StrokePadManager

abstract class StrokeModelView : BaseModelView(), RealTimeStrokeListener {

    /**
     * Read in init, so the lazy lookup that subclasses provide from the activity's
     * ViewModelProvider runs then.
     */
    abstract val viewModel: StrokeViewModel

    /**
     * Set only by init, so every drawing call below, including the listener overrides, throws if
     * it runs before init.
     */
    lateinit var strokePad: StrokePadManager
    private lateinit var onStrokeListener: OnStrokeListener

    fun init(
        strokePadViewContainer: View,
        handwritingStrokePadView: HandwritingStrokePad,
        shapeStrokePadView: ShapeStrokePadView,
        textBoxStrokePadView: TextboxStrokePadView,
        onStrokeListener: OnStrokeListener
    ) {
        strokePad = StrokePadManager(strokePadViewContainer, handwritingStrokePadView,
            shapeStrokePadView, textBoxStrokePadView)
        this.onStrokeListener = onStrokeListener
        viewModel.strokeActionFlow.onEach {
            // A payload of the wrong type is dropped silently rather than reported.
            when (it.first) {
                StrokeViewModel.StrokeAction.ApplyStroke -> {
                    val data = it.second
                    if (data is StrokeData) {
                        applyStroke(data)
                    }
                }
                StrokeViewModel.StrokeAction.StrokeBegin -> {
                    val data = it.second
                    if (data is RealTimeStrokeHeader) {
                        onRealTimeStrokeBegin(data)
                    }
                }
                StrokeViewModel.StrokeAction.StrokeProgress -> {
                    val data = it.second
                    if (data is RealTimeStroke) {
                        onRealTimeStrokeProgress(data)
                    }
                }
                StrokeViewModel.StrokeAction.ClearStroke -> {
                    clearStrokes()
                }
                StrokeViewModel.StrokeAction.SetComposerSize -> {
                    val data = it.second
                    // Both parts are cast to Int without checks, so any other value type throws
                    // ClassCastException inside the collector.
                    if (data is Pair2<*, *>) {
                        setComposerSize(data.first as Int,
                            data.second as Int)
                    }
                }
            }
        }.launchIn(lifecycleScope)
    }

    private fun applyStroke(pt: StrokeData) {
        onStrokeListener.onStroke()
        strokePad.handleStroke(pt)
    }

    override fun onRealTimeStrokeBegin(header: RealTimeStrokeHeader) {
        onStrokeListener.onStroke()
        strokePad.onRealTimeStrokeBegin(header)
    }

    override fun onRealTimeStrokeProgress(rtStroke: RealTimeStroke) {
        strokePad.onRealTimeStrokeProgress(rtStroke)
    }

    /**
     * Nothing is done at stroke end, because only begin and progress update the pad.
     */
    override fun onRealTimeStrokeEnd() {
    }

    private fun clearStrokes() {
        strokePad.reset()
    }

    private fun setComposerSize(width: Int, height: Int) {
        strokePad.onStrokePadSizeChanged(width, height)
    }
}

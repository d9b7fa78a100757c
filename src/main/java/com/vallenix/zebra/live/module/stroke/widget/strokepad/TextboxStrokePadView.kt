/*
 * Draws strokes exactly as StrokePadView does, adding only the ItemSource2 type so it fits where
 * that is expected.
 */
package com.vallenix.zebra.live.module.stroke.widget.strokepad

import android.content.Context
import android.util.AttributeSet
import kotlin.jvm.JvmOverloads
import unnamed.ItemSource2

class TextboxStrokePadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StrokePadView(context, attrs, defStyleAttr), ItemSource2

// Stand-in for EnFloatingView's FloatingMagnetView (not the library): the floating panel's root, a plain
// FrameLayout (the app only inflates it and adds it over an activity; edge snapping is not reproduced).
package com.imuxuan.floatingview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * No touch handling; the library's view follows a dragging finger.
 */
public class FloatingMagnetView extends FrameLayout {
    public FloatingMagnetView(Context context) { super(context); }

    public FloatingMagnetView(Context context, AttributeSet attrs) { super(context, attrs); }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}

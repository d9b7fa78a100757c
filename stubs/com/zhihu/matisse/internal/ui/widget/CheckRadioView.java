// Stand-in for Matisse's CheckRadioView (not the library): the "original image" radio mark, an ImageView
// (the app's binding only holds it).
package com.zhihu.matisse.internal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Unlike Matisse's, it has no setChecked.
 */
public class CheckRadioView extends ImageView {
    public CheckRadioView(Context context) { super(context); }

    public CheckRadioView(Context context, AttributeSet attrs) { super(context, attrs); }
}

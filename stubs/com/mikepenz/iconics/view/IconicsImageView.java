// Stand-in for Android-Iconics' IconicsImageView (not the library: iconics-views 5.x is not served, 4.x does not
// run on iconics-core 5.x). An AppCompatImageView showing the drawable the app sets; iiv_* attributes are not read.
package com.mikepenz.iconics.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class IconicsImageView extends AppCompatImageView {
    public IconicsImageView(Context context) { super(context); }

    public IconicsImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public IconicsImageView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}

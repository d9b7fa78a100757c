/*
 * Builds each shared custom view directly on the Robolectric application and checks one state per
 * test: the checked drawable state, the text color an enabled view keeps, the shine drawn over a
 * white image, and the text color that attributes give the code boxes. The class runs in native
 * graphics mode, so draw() paints real pixels into the bitmap that the shine test reads.
 */
package com.bramenia.android.metis.util.ui.view

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bramenia.android.metis.ui.CheckableRelativeLayout
import com.bramenia.android.metis.ui.VerifyCodeInputLayout
import com.bramenia.android.metislive.teacher.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The shared custom views show their states: checked look, enabled text color, the shine over an image. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CustomViewStateTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun checkedLayoutReportsCheckedDrawableState() {
        val layout = CheckableRelativeLayout(context)
        layout.isChecked = true
        assertTrue(layout.drawableState.contains(android.R.attr.state_checked))
    }

    @Test
    fun enabledTextKeepsItsNormalColorBesideStateColors() {
        val view = RoundCornerTextView(context)
        // A selector whose first entry is the not-enabled one, as theme text colors are.
        view.setTextColor(ColorStateList(arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()), intArrayOf(Color.GRAY, Color.BLACK)))
        // Setting a disabled color and restyling must not change what an enabled view shows: the
        // selector's catch-all entry, BLACK, stays current, not GRAY or LTGRAY.
        view.mTextDisableColor = Color.LTGRAY
        view.applyStyle()
        assertEquals(Color.BLACK, view.currentTextColor)
    }

    @Test
    fun shineShowsOverAnOpaqueImage() {
        val view = SlideShineView(context)
        view.setImageDrawable(ColorDrawable(Color.WHITE))
        // An exact 100 by 100 measure and layout give the view a size; without them the view has
        // no area to draw into.
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 100, 100)
        // Halfway, the band's middle crosses the view's middle.
        view.setPhase(0.5f)
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Pixel (50, 50) is the centre, under the band at phase 0.5; a plain white pixel there
        // would mean no shine was drawn.
        assertNotEquals(Color.WHITE, bitmap.getPixel(50, 50))
    }

    @Test
    fun codeBoxesTakeAWhiteTextColorFromTheLayout() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.verify_code_count, "2")
            .addAttribute(R.attr.verify_code_textColor, "#FFFFFFFF")
            .build()
        val layout = VerifyCodeInputLayout(context, attrs)
        layout.createItems()
        // The layout's first child is a row, the row's first child is the first code box, and that
        // box's first child is its TextView.
        val box = (layout.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        assertEquals(Color.WHITE, (box.getChildAt(0) as TextView).currentTextColor)
    }
}

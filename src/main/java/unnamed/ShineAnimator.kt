/*
 * Groups UI helpers. One forwards ViewPager2 page events to a MagicIndicator. Another runs an
 * endlessly looping shine on a SlideShineView and stores its animator in the view's tag, so it can
 * be cancelled later. The rest turn HTML into styled or plain text. The ShineAnimator object
 * exposes the same helpers as static calls.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.text.HtmlCompat
import androidx.viewpager2.widget.ViewPager2
import com.bramenia.android.metis.util.ui.view.SlideShineView
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Each ViewPager2 event goes unchanged to the indicator's method of the same name.
 */
fun MagicIndicator.bindIndicator(viewPager: ViewPager2) {
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            this@bindIndicator.onPageSelected(position)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            this@bindIndicator.onPageScrolled(
                position,
                positionOffset,
                positionOffsetPixels)
        }

        override fun onPageScrollStateChanged(state: Int) {
           this@bindIndicator.onPageScrollStateChanged(state)
        }
    })
}
/**
 * The tag must hold null or a ValueAnimator; any other object makes the cast throw.
 */
fun SlideShineView.cancelAnimation() {
    (tag as ValueAnimator?)?.cancel()
}

fun SlideShineView.startLoadingAnim() {
    visibility = View.VISIBLE
    // Cancels any earlier animator first, so repeated starts leave only one running.
    cancelAnimation()
    val animator = ValueAnimator
        .ofFloat(0f, 1f)
        .setDuration(1300L).apply {
            interpolator = AccelerateDecelerateInterpolator()
            // animatedFraction is already eased by the interpolator, so the phase moves through 0
            // to 1 each cycle.
            addUpdateListener { updatePhase(this@startLoadingAnim, it) }
            // Each 1300 ms cycle jumps back to 0 instead of reversing, and it repeats until
            // cancelled.
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    // Stored in the tag so that cancelAnimation can find it later.
    tag = animator
}

private fun updatePhase(loadingView: SlideShineView, animator: ValueAnimator) {
    loadingView.setPhase(animator.animatedFraction)
}



fun CharSequence.htmlToSpanned(): CharSequence {
    // For example rgb(255, 0, 16) becomes #ff0010. The pattern needs exactly one space after each
    // comma, and a value above 255 gives three hex digits.
    val html = this
        // fix color , 把输入转换成 颜色
        .replace(Regex("rgb\\((\\d+), (\\d+), (\\d+)\\)")) { match ->
            val (r, g, b) = match.destructured
            "#" + listOf(r, g, b)
                .joinToString("") { it.toInt().toString(16).padStart(2, '0') }
        }
        // fix html, annotate the style to each node
        .replace(Regex("<(?!span)(\\w+) style=\"(.*?)\">(.*?)</\\1>")) { match ->
            val (tag, style, content) = match.destructured
            "<span style=\"$style\"><$tag>$content</$tag></span>"
        }
        // turn paragraphs into spans followed by a line break
        .replace(Regex("<p>(.*?)</p>")) { match ->
            "<span>${match.groupValues[1]}</span><br/>"
        }
        // drop the trailing line break
        .replace(Regex("<br/>$"), "")
    return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
}

/**
 * Parses the HTML, drops all styling and trims surrounding whitespace.
 */
fun String.htmlToPlainText(): String {
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim()
}

/** The helpers above for callers that name ShineAnimator. */
object ShineAnimator {
    @JvmStatic
    fun bind(indicator: MagicIndicator, viewPager: ViewPager2) = indicator.bindIndicator(viewPager)

    @JvmStatic
    fun startShine(view: SlideShineView) = view.startLoadingAnim()

    @JvmStatic
    fun stopShine(view: SlideShineView) = view.cancelAnimation()

    /** Html text as styled text. */
    @JvmStatic
    fun shine(text: CharSequence?): CharSequence = text?.htmlToSpanned() ?: ""
}

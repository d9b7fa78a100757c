package unnamed

import android.content.Context
import com.bramenia.android.metis.thoth.api.CorrectComposition
import kotlin.Unit

/**
 * 帮助子类处理第一次知道 [CorrectComposition.isRevisedArrange] 的特例
 */
open class RevisedArrangeTracker : FragmentPart() {

    var lastRevisedArrange: Boolean? = null

    /**
     * [correctData]  检测此数据是否变化
     * [onChanged] 在订正布置状态更改时回调，第一次知道时不回调
     */
    fun onCorrectDataChanged(correctData: CorrectComposition, onChanged: () -> Unit) {
        val isRevisedArrange = correctData.isRevisedArrange()
        // lastRevisedArrange 非 null，表示不是第一次知道
        val isFirstKnown = lastRevisedArrange == null
        // The first value only primes the tracker; later, a true/false switch calls onChanged once
        // per change.
        if (!isFirstKnown && isRevisedArrange != lastRevisedArrange) {
            onChanged()
        }
        lastRevisedArrange = isRevisedArrange
    }
}

/** Corner radius in px of a review part's title tag: larger on a pad. */
internal fun tagRadius(context: Context, isPad: Boolean): Int = DimenUtils.dpToPx(if (isPad) 12 else 8, context)

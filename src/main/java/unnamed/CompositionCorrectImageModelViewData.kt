package unnamed

import android.util.Pair
import android.view.View

import com.bramenia.android.metis.thoth.api.CorrectComposition
import com.bramenia.android.metis.thoth.mvvm.correctDetail.ImageScaleData
import kotlin.Unit

/**
 * 图片批改数据 ViewData
 *
 * @property correctData 批改数据
 * @property onSentenceClick 句子点击
 * @property toPreviewBigImageActivity 预览大图点击
 * @property imageLoadDone 图片是否加载完成
 * @property bitmapViewScale 图片缩放比例
 * @property yOffsets 图片偏移
 */
data class CompositionCorrectImageModelViewData(
    val correctData: CorrectComposition,
    val onSentenceClick: (Int) -> Unit,
    val toPreviewBigImageActivity: (ImageScaleData?, Pair<View, String>) -> Unit,
    val imageLoadDone: Boolean = false,
    val bitmapViewScale: List<Float> = emptyList(),
    val yOffsets: List<Int> = emptyList()
): CheckableItem() {

    /**
     * 更新图片缩放和偏移
     */
    fun updateScaleAndOffset() {
        // Both lists must be non-empty before scale and offset are pushed into the correction
        // data, so the defaults from an item built before the image has loaded leave the
        // correction data unchanged.
        if (bitmapViewScale.isEmpty() || yOffsets.isEmpty()) return
        correctData.setScaleAndOffset(bitmapViewScale, yOffsets)
    }
}

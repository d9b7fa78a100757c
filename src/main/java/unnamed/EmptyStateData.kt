package unnamed

import com.bramenia.android.metis.stateview.StateData
import com.bramenia.android.metis.ui.attribute.view.ButtonType

/**
 * 空体状态数据
 */
open class EmptyStateData(
    imageResId: Int = StateViewManager.config.defaultEmptyStateImageResId,
    desc: CharSequence = "暂无课程",
    title: CharSequence? = null,
    height: Int = -1,
    btnText: CharSequence? = null,
    btnType: ButtonType? = null,
    imageSize: Int = -1,
) : StateData(
    imageResId = imageResId,
    title = title,
    desc = desc,
    btnText = btnText,
    btnType = btnType,
    height = height,
    imageSize = imageSize
)

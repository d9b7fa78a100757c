/*
 * Describes a failed-load screen state, passing its defaults, including the Chinese failure and
 * retry texts, on to StateData.
 */
package unnamed

import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import com.bramenia.android.metis.stateview.StateData
import com.bramenia.android.metis.ui.attribute.view.ButtonType

/**
 * The default image is read from StateViewManager.config each time an instance is built. Title and
 * desc swap order when passed to StateData, which also gets a fixed false.
 */
open class LoadFailStateData(
    @DrawableRes imageResId: Int = StateViewManager.config.defaultLoadFailStateImageResId,
    desc: CharSequence = "加载失败",
    title: CharSequence? = null,
    height: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    btnText: CharSequence? = "重试",
    btnType: ButtonType? = null,
    gradientColors: IntArray? = null,
    @Px imageSize: Int = ViewGroup.LayoutParams.MATCH_PARENT
) : StateData(
    imageResId,
    title,
    desc,
    btnText,
    false,
    gradientColors,
    btnType,
    height,
    imageSize
)

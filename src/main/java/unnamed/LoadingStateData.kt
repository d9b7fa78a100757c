package unnamed

import com.bramenia.android.metis.stateview.StateData

/**
 * A value of -1 for height and imageSize leaves the size to StateData.
 */
open class LoadingStateData(
  imageResId: Int = StateViewManager.config.defaultLoadingStateImageResId,
  desc: CharSequence = "正在加载...",
  height: Int = -1,
  imageSize: Int = -1
) : StateData(
  imageResId = imageResId,
  desc = desc,
  height = height,
  imageSize = imageSize
)

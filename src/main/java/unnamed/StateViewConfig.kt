/*
 * CheckableItem holding drawable resource ids for the loading, failure and empty states, plus the
 * StateViewHolderFactory.
 */
package unnamed

import androidx.annotation.DrawableRes

class StateViewConfig(
    @DrawableRes val defaultLoadingStateImageResId: Int,
    @DrawableRes val defaultLoadFailStateImageResId: Int,
    @DrawableRes val defaultEmptyStateImageResId: Int,
    val stateViewLayoutFactory: StateViewHolderFactory
) : CheckableItem()

package unnamed

import androidx.viewbinding.ViewBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 使用viewbinding 的ViewHolder
 */
class BindingViewHolder2<T : ViewBinding>(
    val viewBinding: T
) : RecyclerView.ViewHolder(viewBinding.root) {
}

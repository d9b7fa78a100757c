package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 使用viewbinding 的ViewHolder
 *
 * Keeps the binding so adapters reach views without lookups; root becomes itemView.
 */
class BindingViewHolder<T : ViewBinding>(val viewBinding: T) : RecyclerView.ViewHolder(viewBinding.root)

/*
 * Each row's root view is a text view filled from one OptionItem. Its click listener is set again
 * on every bind, so it always refers to the option currently shown.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.dialog.databinding.MetisDialogCommonBottomUpGridItemBinding

/**
 * Rows of the bottom-up option list: each option's name in its own colour and gravity; a tap hands
 * the option and its position on, then closes the dialog.
 */
class BottomUpRecyclerAdapter(
    private val dialog: BottomDialogFragment,
    private val datas: MutableList<OptionItem>?,
    private val onItemClickListener: ((OptionItem, Int) -> Unit)?
) : RecyclerView.Adapter<BindingViewHolder<MetisDialogCommonBottomUpGridItemBinding>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BindingViewHolder(
        MetisDialogCommonBottomUpGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount() = datas?.size ?: 0

    override fun onBindViewHolder(holder: BindingViewHolder<MetisDialogCommonBottomUpGridItemBinding>, position: Int) {
        // getItemCount is 0 when datas is null, so this is reached only with a list.
        val item = datas!![position]
        val textView = holder.viewBinding.root
        textView.text = item.name
        textView.gravity = item.gravity
        // A null color leaves the text colour unchanged.
        item.color?.let { textView.setTextColor(it) }
        textView.setOnClickListener {
            // The position is read at click time, so it reflects moves since the row was bound. It
            // is −1 if the row has been removed.
            onItemClickListener?.invoke(item, holder.adapterPosition)
            // The listener runs first, then the sheet starts sliding out.
            dialog.dismissAnimated()
        }
    }
}

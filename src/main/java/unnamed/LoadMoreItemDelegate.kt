/*
 * Draws the load-more footer of a delegated list. bind maps the item's own load state onto the
 * footer holder's state and passes any text along. It also wires a click on the whole footer to
 * the item's retry callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

class LoadMoreItemDelegate : ItemDelegate<LoadMoreItem, FooterViewHolder>() {

    override fun bind(
        holder: FooterViewHolder,
        data: LoadMoreItem,
        position: Int,
        isFirst: Boolean,
        isLast: Boolean
    ) {
        // The when covers every LoadMoreItem state with no else branch, so adding a state forces a
        // new mapping here.
        holder.setState(
            when (data.loadState) {
                LoadMoreItem.LoadState.Failed -> LoadState.Failed
                LoadMoreItem.LoadState.Loading -> LoadState.Loading
                LoadMoreItem.LoadState.NoMore -> LoadState.NoMore
            },
            data.text?.let { TextStateData(it) }
        )

        // The listener is set on every bind, replacing the one from the last item bound to this
        // holder; with no retry callback a click does nothing.
        holder.rootView.setOnClickListener {
            // The callback is looked up when the click happens, from the item captured at this
            // bind.
            data.onRetryClick?.invoke()
        }
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): FooterViewHolder {
        // The holder is built by the shared factory's footer creator for this parent.
        return ViewHolderFactory.instance.footerCreator()(parent)
    }
}

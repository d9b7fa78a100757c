/*
 * Forms the per-type half of a multi-type list. A subclass creates its holder and binds its items.
 * The base class gives full rebinding for partial updates, no-op click hooks, and a back-reference
 * to the adapter that owns it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

/**
 * Binds one item type of a multi-type list: registered for a class in a {@link MultiTypePool},
 * it creates the holders and binds the items of that class for a {@link BaseItemAdapter}.
 */
public abstract class ItemDelegate<T, VH extends RecyclerView.ViewHolder> {
    /**
     * Null until the adapter attaches itself through setAdapter.
     */
    private BaseItemAdapter adapter;

    public abstract VH createViewHolder(LayoutInflater inflater, ViewGroup parent);

    /** isChecked: the adapter's checked mark of this position; isSelectionMode: the adapter is in selection mode. */
    public abstract void bind(VH holder, T item, int position, boolean isChecked, boolean isSelectionMode);

    /** Bind with the payloads of a partial change; without payload handling it binds in full. */
    public void partialBind(VH holder, T item, int position, boolean isChecked, boolean isSelectionMode, List<Object> payloads) {
        // The payloads are ignored here, so a delegate that wants cheaper partial updates must
        // override this method.
        bind(holder, item, position, isChecked, isSelectionMode);
    }

    /** A click on the item's view, called by the adapter unless the delegate is not clickable. */
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    }

    /** A click on one of the item's child views, for delegates that report those. */
    public void onChildClick(View view, RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * Returning false makes the adapter skip onItemClick for this type.
     */
    public boolean isClickable() {
        return true;
    }

    public boolean isSelectable() {
        return true;
    }

    public BaseItemAdapter getAdapter() {
        return adapter;
    }

    /**
     * Package-private, so only classes in this package can attach a delegate to an adapter.
     */
    void setAdapter(BaseItemAdapter adapter) {
        this.adapter = adapter;
    }
}

/*
 * Subclasses supply the tip and icon views. setState hides or shows the row, sizing it to zero
 * while hidden, then fills the tip and icon from the given or default TextStateData.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Load-more footer row: a tip text and an optional icon that follow the list's {@link LoadState}.
 * The texts and images of each state come from {@link ViewHolderFactory#getInstance()} unless a
 * {@link TextStateData} is given.
 */
public abstract class FooterViewHolder extends RecyclerView.ViewHolder {
    private final View rootView;
    @Nullable
    private int[] shownSize;

    public FooterViewHolder(@NonNull View rootView) {
        super(rootView);
        this.rootView = rootView;
    }

    public View getRootView() {
        return rootView;
    }

    @Nullable
    public abstract TextView getTipView();

    @Nullable
    public abstract ImageView getIconView();

    /** None hides the footer (a gone row still takes its size in a list, so it gets none); the other states show their text and image. */
    public void setState(LoadState state, @Nullable TextStateData data) {
        boolean none = state == LoadState.None;
        rootView.setVisibility(none ? View.GONE : View.VISIBLE);
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        // Acts only on a change of visibility, so repeated None calls don't overwrite the saved
        // size with zeros; e.g. a height of 48 goes to 0 on None and back to 48 on the next state.
        if (params != null && none == (shownSize == null)) {
            if (none) {
                shownSize = new int[]{params.width, params.height};
                params.width = 0;
                params.height = 0;
            } else {
                params.width = shownSize[0];
                params.height = shownSize[1];
                shownSize = null;
            }
            rootView.setLayoutParams(params);
        }
        // When the factory also returns null, text and image are null, so the tip and icon are
        // hidden.
        if (data == null) data = ViewHolderFactory.getInstance().stateData(state);
        CharSequence text = data == null ? null : data.getText();
        TextView tip = getTipView();
        if (tip != null) {
            tip.setText(text);
            tip.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
        }
        ImageView icon = getIconView();
        // Without an icon view, only the tip is updated.
        if (icon == null) return;
        ImageSpec image = data == null ? null : data.getImage();
        if (image == null) {
            icon.setVisibility(View.GONE);
            return;
        }
        icon.setVisibility(View.VISIBLE);
        // The order is imgSetter, then drawable, then drawableId, where -1 means none; with none
        // set, the icon shows its current image.
        if (image.getImgSetter() != null) image.getImgSetter().invoke(icon);
        else if (image.getDrawable() != null) icon.setImageDrawable(image.getDrawable());
        else if (image.getDrawableId() != -1) icon.setImageResource(image.getDrawableId());
    }
}

package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class DrawableImageTarget extends ImageTarget<Drawable> {

    public DrawableImageTarget(ImageView view) {
        super(view);
    }

    @Override
    public void onResourceReady(@Nullable Drawable resource) {
        // A null resource clears the view's image.
        view.setImageDrawable(resource);
    }
}

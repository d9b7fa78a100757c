/*
 * Single-method callback that works on a drawable passed to it.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Something done to a drawable; {@link DrawableUtils#applyAction} runs it on a non-null drawable.
 */
public interface DrawableAction {
    void apply(Drawable drawable);
}

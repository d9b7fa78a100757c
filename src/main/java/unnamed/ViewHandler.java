/*
 * A one-method callback that receives the view once it is ready, never null.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Told when a view is ready; {@link AbstractViewHandler} gives it an empty default.
 */
public interface ViewHandler {
    void onViewReady(@NonNull View view);
}

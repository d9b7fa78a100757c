/*
 * Base ViewHandler whose onViewReady does nothing, so subclasses override it only when they need
 * the view.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class AbstractViewHandler implements ViewHandler {
    public void onViewReady(@NonNull View view) {
    }
}

package unnamed

import android.view.View
import android.widget.LinearLayout

public interface ViewFactory  {
    /**
     * May return null when no view is created for the parent.
     */
    public abstract fun createView(parent: LinearLayout): View?
}

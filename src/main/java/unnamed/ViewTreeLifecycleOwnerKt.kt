package unnamed

import androidx.lifecycle.LifecycleOwner
import android.view.View

/**
 * The search walks from this view up through its parents. The first one tagged with a
 * LifecycleOwner wins, and the result is null if none has the tag.
 */
fun View.findLifecycleOwner(): LifecycleOwner? =
    generateSequence(this) { currentView -> currentView.parent as? View }
        .mapNotNull { viewParent -> viewParent.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner }
        .firstOrNull()

/**
 * 设置视图的[LifecycleOwner]
 */
fun View.setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner)
}

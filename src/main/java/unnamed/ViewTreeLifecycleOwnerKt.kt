package unnamed

import android.view.View

/**
 * The search walks from this view up through its parents. The first one tagged with a
 * LifecycleHolder wins, and the result is null if none has the tag.
 */
fun View.findLifecycleOwner(): LifecycleHolder? =
    generateSequence(this) { currentView -> currentView.parent as? View }
        .mapNotNull { viewParent -> viewParent.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleHolder }
        .firstOrNull()

/**
 * 设置视图的[LifecycleHolder]
 */
fun View.setLifecycleOwner(lifecycleOwner: LifecycleHolder?) {
    setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner)
}

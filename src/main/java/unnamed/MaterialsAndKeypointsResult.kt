/*
 * Holds library materials and keypoints keyed by string. isNotEmpty is true when either map has a
 * non-null value, so a map holding only nulls, e.g. {"a": null}, counts as empty.
 */
package unnamed

import com.bramenia.android.metis.thoth.api.Keypoint
import com.bramenia.android.metis.thoth.api.LibraryMaterial

data class MaterialsAndKeypointsResult(
        val compositionMaterialMap: Map<String, LibraryMaterial?>?,
        val keypointMap: Map<String, Keypoint?>?,
) : CheckableItem() {

    fun isNotEmpty(): Boolean {
        val notEmptyCompositionMaterialMap = compositionMaterialMap?.filterValues { it != null }?.isNotEmpty() == true
        if (notEmptyCompositionMaterialMap) return true

        val notEmptyKeypointMap = keypointMap?.filterValues { it != null }?.isNotEmpty() == true
        if (notEmptyKeypointMap) return true

        return false
    }
}

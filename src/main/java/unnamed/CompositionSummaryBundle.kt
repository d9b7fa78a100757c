/*
 * Bundles an optional composition summary, materials and keypoints with a creation time as a
 * checkable item.
 */
package unnamed

import com.bramenia.android.metis.thoth.api.Keypoint
import com.bramenia.android.metis.thoth.api.LibraryMaterial

data class CompositionSummaryBundle(
    val summary: CompositionSummary?,
    val materials: List<LibraryMaterial>?,
    val keypoints: List<Keypoint>?,
    val createdTime: Long
) : CheckableItem()

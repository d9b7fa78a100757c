/*
 * Holds recommended materials and key points for one serial number, flattening the result's map
 * values into lists; itemId derives from serialNumber.
 */
package unnamed

import com.bramenia.android.metis.thoth.api.Keypoint
import com.bramenia.android.metis.thoth.api.LibraryMaterial

data class MaterialRecommendItem(
    val serialNumber: Int,
    val materials: List<LibraryMaterial>,
    val keyPoints: List<Keypoint>
) : BaseData(), ItemIdHolder {

    override val itemId: String
        get() = "MaterialRecommendItem $serialNumber"

    val isEmpty: Boolean
        get() = materials.isEmpty() && keyPoints.isEmpty()

    val isNotEmpty: Boolean
        get() = materials.isNotEmpty() || keyPoints.isNotEmpty()

    companion object {

        fun create(
            serialNumber: Int,
            data: MaterialsAndKeypointsResult
        ): MaterialRecommendItem {
            // Null maps become empty lists and null values are dropped, so isEmpty holds when
            // neither map had a non-null value.
            return MaterialRecommendItem(
                serialNumber,
                data.compositionMaterialMap?.values?.filterNotNull() ?: emptyList(),
                data.keypointMap?.values?.filterNotNull() ?: emptyList()
            )
        }
    }
}

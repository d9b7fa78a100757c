/*
 * Holds materials plus optional string-keyed maps of library and self-uploaded materials.
 */
package unnamed

import com.bramenia.android.metis.thoth.api.LibraryMaterial

data class CompositionMaterial(
    val libraryMaterialMap: Map<String, LibraryMaterial>?,
    val materials: List<Material>,
    val selfUploadMaterialMap: Map<String, SelfUploadMaterial>?
) : BaseData2()

/*
 * Coroutine task that loads material and keypoint data for sentences and passes recommendation
 * items to the view model. It gathers the keypoint names and material ids of all qualifying
 * sentences and fetches them in one MaterialApi call. It then splits the shared result back per
 * sentence by map key.
 */
package unnamed

import com.bramenia.android.metis.thoth.api.MaterialApi

class MaterialsLoadCoroutine(
    private val items: List<Sentence>,
    private val viewModel: ChatViewModel,
) : KotlinCoroutine {

    override suspend fun run() {
        sink()
    }

    private suspend fun sink() {
        // Only sentences whose info is non-null and not empty qualify, and with none, no request
        // is made and the view model is never called.
        val materialItems = items.filter { it.materialAndKeypointInfo?.isNotEmpty() == true }
        if (materialItems.isEmpty()) return
        // Duplicates across sentences are removed, so two sentences that both cite material id 5
        // request it only once.
        val allKeypoints = materialItems.mapNotNull { it.materialAndKeypointInfo?.keypointNames }
            .flatten().distinct()
        val allMaterialIds = materialItems.mapNotNull { it.materialAndKeypointInfo?.materialIds }
            .flatten().distinct()
        val result = MaterialApi.fetchMaterialsAndKeypoints(
            keypointNames = allKeypoints,
            materialIds = allMaterialIds
        )
        val recommendItems = ArrayList<MaterialRecommendItem>()
        for (item in materialItems) {
            val serialNumber = item.serialNumber
            // Keeps only the entries that this sentence references, and a null map in the result
            // stays null.
            val compositionMaterialMap = result.compositionMaterialMap?.filter {
                item.materialAndKeypointInfo?.materialIds?.contains(it.key) == true
            }
            val keypointMap = result.keypointMap?.filter {
                item.materialAndKeypointInfo?.keypointNames?.contains(it.key) == true
            }
            //构建推荐项
            val materialRecommendItem = MaterialRecommendItem.create(
                serialNumber = serialNumber,
                data = MaterialsAndKeypointsResult(
                    compositionMaterialMap = compositionMaterialMap,
                    keypointMap = keypointMap
                )
            )
            // Items whose isNotEmpty is false are dropped, so addMaterialRecommendations may
            // receive an empty list.
            if (materialRecommendItem.isNotEmpty) recommendItems.add(materialRecommendItem)
        }
        viewModel.addMaterialRecommendations(recommendItems)
    }
}

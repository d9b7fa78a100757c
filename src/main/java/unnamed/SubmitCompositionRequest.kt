/*
 * Data holder for a list of image URL strings, extending BaseData.
 */
package unnamed

data class SubmitCompositionRequest(
    val imageUrls: List<String>
) : BaseData()

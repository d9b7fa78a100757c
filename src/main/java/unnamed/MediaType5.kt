/*
 * Maps each picker media type to the picture library's matching SelectMimeType value.
 */
package unnamed

import com.luck.picture.lib.config.SelectMimeType

enum class MediaType5 {
    IMAGE,
    VIDEO,
    ALL;

    fun getResourceKey(): Int {
        // The when is exhaustive without an else, so adding a constant forces a new branch here.
        return when (this) {
            IMAGE -> SelectMimeType.ofImage()
            VIDEO -> SelectMimeType.ofVideo()
            ALL -> SelectMimeType.ofAll()
        }
    }
}

/*
 * A keynote whose resource is an ImageResource; every field is passed unchanged to BaseKeynote and
 * also overridden here, so the data class's equals, copy and toString cover all of them.
 */
package unnamed

import com.vallenix.zebra.live.engine.conan.widget.keynote.ImageResource
import com.vallenix.zebra.live.engine.conan.widget.keynote.KeynoteStatus
import com.vallenix.zebra.live.engine.conan.widget.keynote.KeynoteType

data class ImageKeynote(
    override val id: Int,
    override val type: KeynoteType?,
    override val status: KeynoteStatus?,
    override val name: String,
    override val pageNum: Int,
    override val pages: List<KeynotePage>,
    override val resource: ImageResource,
) : BaseKeynote(id, type, status, name, pageNum, pages, resource)

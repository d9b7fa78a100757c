/*
 * PPT keynote data that passes every field unchanged to BaseKeynote and also overrides each one as
 * a data-class property, so equals, hashCode, copy and toString cover all seven fields.
 */
package unnamed

import com.vallenix.zebra.live.engine.conan.widget.keynote.KeynoteStatus
import com.vallenix.zebra.live.engine.conan.widget.keynote.KeynoteType
import com.vallenix.zebra.live.engine.conan.widget.keynote.PPTResource

data class PptKeynote(
    override val id: Int,
    override val type: KeynoteType?,
    override val status: KeynoteStatus?,
    override val name: String,
    override val pageNum: Int,
    override val pages: List<KeynotePage>,
    override val resource: PPTResource,
) : BaseKeynote(
    id = id,
    type = type,
    status = status,
    name = name,
    pageNum = pageNum,
    pages = pages,
    resource = resource
)

/*
 * Data class for a PDF keynote. Every field overrides the BaseKeynote property of the same name
 * and is also passed to that constructor, with resource narrowed to PDFResource.
 */
package unnamed

import com.vallenix.zebra.live.engine.conan.widget.keynote.KeynoteStatus
import com.vallenix.zebra.live.engine.conan.widget.keynote.KeynoteType
import com.vallenix.zebra.live.engine.conan.widget.keynote.PDFResource

data class PdfKeynote(
    override val id: Int,
    override val type: KeynoteType?,
    override val status: KeynoteStatus?,
    override val name: String,
    override val pageNum: Int,
    override val pages: List<KeynotePage>,
    override val resource: PDFResource
) : BaseKeynote(id, type, status, name, pageNum, pages, resource)

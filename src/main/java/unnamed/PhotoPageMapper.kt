/*
 * Turns keynote widget state into lookup maps keyed by id. Each image keynote becomes one photo
 * page, and each PDF keynote becomes one PDF page per page. All non-null keynotes are also indexed
 * by their own id.
 */
package unnamed

import com.vallenix.zebra.live.engine.conan.PdfPage
import com.vallenix.zebra.live.engine.conan.PhotoPage

/**
 * 做资料的映射
 * 主要是 keynoteId 和 pageId 用来当 map 的 key
 */
object PhotoPageMapper {

    fun buildPhotoPages(keynoteWidgetStateData: KeynoteWidgetStateData): Map<Int, PageData<PhotoPage>?> {
        val photoKeynotes = keynoteWidgetStateData.keynotes.filterIsInstance<ImageKeynote>()
        // Only the first page of each image keynote is used, and first() throws on an empty page
        // list; with duplicate page ids, the last entry is kept.
        val keys = photoKeynotes.map { it.pages.first().pageId }
        val values = photoKeynotes.map {
            val pageId = it.pages.first().pageId
            PageData(
                it.id,
                PhotoPage(
                    pageId,
                    it.resource.page.url, // todo 图片只有单页
                )
            )
        }
        return keys.zip(values).toMap()
    }

    fun indexPagesById(keynoteWidgetStateData: KeynoteWidgetStateData): Map<Int, BaseKeynote> {
        // Null entries are dropped; with duplicate ids, the later keynote wins.
        return keynoteWidgetStateData.keynotes.filterNotNull().associateBy { it.id }
    }

    fun buildPdfPages(keynoteWidgetStateData: KeynoteWidgetStateData): Map<Int, PageData<PdfPage>?> {
        val pdfKeynotes = keynoteWidgetStateData.keynotes.filterIsInstance<PdfKeynote>()
        val pdfKeynotePages = pdfKeynotes.flatMap { it.pages }
        val keys = pdfKeynotePages.map { it.pageId }
        // The page index also indexes the resource's page list, so each resource needs at least as
        // many pages as its keynote.
        val values = pdfKeynotes.flatMap {
            it.pages.mapIndexed { index, v ->
                PageData(
                    it.id,
                    PdfPage().also { p ->
                        p.id = v.pageId
                        p.type = PageContentType.PDF.value
                        p.resourceUrl = it.resource.pages[index].url
                        p.resourceIndex = index
                    }
                )
            }
        }
        // If the sizes differ, an empty map is returned instead of a partial pairing.
        return if (keys.size == values.size) {
            keys.zip(values).toMap()
        } else {
            hashMapOf()
        }
    }

    fun getWhiteboards(keynoteWidgetStateData: KeynoteWidgetStateData): List<Whiteboard> {
        return keynoteWidgetStateData.whiteboards
    }
}

/*
 * A checkable page snapshot: its type and id, plus optional whiteboard, keynote or photo state.
 */
package unnamed

import com.vallenix.zebra.live.engine.conan.widget.keynote.PageType

data class PageState(
    val type: PageType?,
    val pageId: Int,
    val whiteboard: WhiteboardPage?,
    val keynote: KeynoteState?,
    val photo: PhotoPageState?
) : CheckableItem()

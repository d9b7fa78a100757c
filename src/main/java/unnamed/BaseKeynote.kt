package unnamed

import com.vallenix.zebra.live.engine.conan.widget.keynote.KeynoteStatus
import com.vallenix.zebra.live.engine.conan.widget.keynote.KeynoteType
import com.vallenix.zebra.live.engine.conan.widget.keynote.Resource

/** A courseware document of the room (PDF, PPT or images): its pages and the resource behind them. */
abstract class BaseKeynote(
    open val id: Int,
    open val type: KeynoteType?,
    open val status: KeynoteStatus?,
    open val name: String,
    open val pageNum: Int,
    open val pages: List<KeynotePage>,
    open val resource: Resource
)

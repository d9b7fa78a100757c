// Stand-ins for the share SDK's own link, mini-program and video converters (not served). The SDK's
// channels that would send these can't run here (see ShareSelectorFactory), so these converters take
// no share data: isValid is false, and convert is never reached.
package unnamed

import android.content.Context

class ShareLinkConverter(private val context: Context) : DataConverter<JumpData, LinkCard> {
    override fun isValid(data: JumpData): Boolean = false
    override fun convert(data: JumpData): LinkCard = throw IllegalStateException("no link share here")
}

class ShareMiniProgramConverter(private val context: Context) : DataConverter<JumpData, MiniProgramShareMessage> {
    override fun isValid(data: JumpData): Boolean = false
    override fun convert(data: JumpData): MiniProgramShareMessage = throw IllegalStateException("no mini-program share here")
}

class ShareVideoConverter(private val context: Context) : DataConverter<JumpData, UriHolder> {
    override fun isValid(data: JumpData): Boolean = false
    override fun convert(data: JumpData): UriHolder = throw IllegalStateException("no video share here")
}

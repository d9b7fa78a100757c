/*
 * Builds display text from a jump entry's title plus a suffix derived from its URL; convert
 * depends on isValid having already rejected blank URLs.
 */
package unnamed

class JumpTextConverter : DataConverter<JumpData, TextModel> {

    override fun convert(data: JumpData): TextModel {
        val postfix = StudioService.suffixOf(data.jumpUrl!!)
        return TextModel("${data.title}$postfix")
    }

    override fun isValid(data: JumpData): Boolean {
        return !data.jumpUrl.isNullOrBlank()
    }

}

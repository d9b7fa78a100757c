package unnamed

class PyqShareConverter : DataConverter<JumpData, TimelineShareWebContent> {
    override fun convert(data: JumpData): TimelineShareWebContent {
        // Callers are expected to check isValid first; a null jumpUrl throws here.
        val jumpUrl = data.jumpUrl!!

        return TimelineShareWebContent(
            data.title,
            data.description,
            jumpUrl.appendChannel("pyq"),
            data.thumbUrl.toThumbFile()
        )
    }

    override fun isValid(data: JumpData): Boolean {
        val jumpUrl = data.jumpUrl
        return !jumpUrl.isNullOrBlank()
    }
}

package unnamed

enum class MediaType5 {
    IMAGE,
    VIDEO,
    ALL;

    /**
     * Each constant is mapped to its own resource key, and the exhaustive when covers every value.
     */
    fun getResourceKey(): Int {
        return when (this) {
            IMAGE -> MediaTypeCodes.image()
            VIDEO -> MediaTypeCodes.video()
            ALL -> MediaTypeCodes.all()
        }
    }
}

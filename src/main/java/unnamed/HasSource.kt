package unnamed

/**
 * 带一个 source 代表来源
 * */
interface HasSource {
    /**
     * The source this object comes from.
     */
    val source: Source
}

package unnamed

/**
 * The id is private and has no getter here, so it is only visible inside the enum.
 */
enum class Source(private val id: Int) {

    /**
     * Rom 模式获取下来的
     */
    ROM(1),

    /**
     * Metis App内部获取的值
     */
    METIS_APP(2);
}

package unnamed

/**
 * Builder that passes the block strategy to LectureChannel; if none is set, null is passed.
 */
class BlockStrategyInterceptor : LiveControllerBuilder {
    private var blockStrategy: BlockStrategy? = null

    override fun build(): LiveController = LectureChannel(blockStrategy)

    /**
     * Returns this, so calls can be chained before build.
     */
    fun setBlockStrategy(blockStrategy: BlockStrategy?): BlockStrategyInterceptor {
        this.blockStrategy = blockStrategy
        return this
    }
}

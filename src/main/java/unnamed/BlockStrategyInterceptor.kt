/*
 * Builds a LectureChannel controller with the last strategy set, which may be null.
 * setBlockStrategy returns this for chaining.
 */
package unnamed

class BlockStrategyInterceptor : LiveControllerBuilder {
    private var blockStrategy: BlockStrategyRegistry? = null

    override fun build(): VideoController = LectureChannel(blockStrategy)

    fun setBlockStrategy(blockStrategy: BlockStrategyRegistry?): BlockStrategyInterceptor {
        this.blockStrategy = blockStrategy
        return this
    }
}

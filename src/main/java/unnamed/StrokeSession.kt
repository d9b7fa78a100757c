package unnamed

/**
 * 流式会话接口
 */
interface StrokeSession : GlPadDrawable {

    /**
     * 附加一个接收端供会话使用
     */
    fun addPoint(point: PointF2)

    /**
     * 启动会话
     */
    fun release()

    /**
     * 结束会话
     */
    fun end()
}

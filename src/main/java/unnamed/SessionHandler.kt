package unnamed

/**
 * 处理与会话相关的操作，并更新处理期间涉及的资源
 */
interface SessionHandler {
    /**
     * 获取处理器名字
     */
    fun getName(): String = ""

    /**
     * 更新资源
     *
     * @param onCompletedListener 更新完毕的回调
     * @param payload 更新所需的特有数据
     */
    fun update(onCompletedListener: ItemChangeListener, payload: VideoCtrl?)
}

package unnamed

/**
 * 事件处理器接口
 */
interface EventHandler {
    /**
     * 处理事件
     *
     * @param event 要处理的事件
     * @param data 事件相关数据
     */
    fun handleEvent(event: PlayerEvent, data: EventDataProvider?): Boolean
}

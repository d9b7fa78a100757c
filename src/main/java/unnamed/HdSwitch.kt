package unnamed

/**
 * One HD switch: what the HD video view shows for the current room state.
 */
interface HdSwitch {
    /**
     * 获取处理器名字
     */
    fun getName(): String = ""

    /**
     * 更新资源
     *
     * @param hdView the HD video view to update
     * @param controller the room's video controller
     */
    fun update(hdView: HdVideoView, controller: VideoCtrl?)
}

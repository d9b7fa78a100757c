package unnamed

/**
 * 状态提供者接口
 * 定义获取状态的API
 */
interface ToggleState : StateHolder {
    /**
     * 获取当前状态
     */
    fun isChecked(): Boolean
}

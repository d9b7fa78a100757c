package unnamed

/**
 * State of the result view: full load, result only, empty or error.
 */
public enum class ResultViewState {
    /**
     * 加载全部
     */
    ALL,
    /**
     * 只加载结果
     */
    RESULT,
    /**
     * 无记录
     */
    EMPTY,
    /**
     * 加载异常
     */
    ERROR,
}

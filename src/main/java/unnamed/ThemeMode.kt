package unnamed

/**
 * NONE means no theme mode is set, distinct from light and dark.
 */
enum class ThemeMode {
    /**
     * 无主题模式
     */
    NONE,
    /**
     * 浅色模式
     */
    LIGHT,
    /**
     * 深色模式
     */
    DARK
}

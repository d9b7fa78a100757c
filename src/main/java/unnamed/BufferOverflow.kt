/*
 * Names three buffer overflow strategies: suspend, drop oldest and drop latest.
 */
package unnamed

// 定义缓冲区溢出策略的枚举类
enum class BufferOverflow {
    SUSPEND,

    DROP_OLDEST,

    DROP_LATEST
}

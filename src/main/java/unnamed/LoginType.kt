/*
 * The two account states: anonymous or authenticated.
 */
package unnamed

/**
 * 账号状态
 */
enum class LoginType {
    ANONYMOUS,
    AUTHENTICATED
}

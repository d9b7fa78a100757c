/*
 * Message state whose message is always the fixed text 正在登录.
 */
package unnamed

class LoggingInState : BaseMessageState() {

    override fun message(): String = "正在登录"
}

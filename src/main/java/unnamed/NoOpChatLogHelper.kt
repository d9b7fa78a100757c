/*
 * Every override does nothing: values passed to addParam are dropped, so getParams stays empty
 * however many were added. The internal constructor limits creation to this module.
 */
package unnamed

/**
 * 空实现的配置类, 所有操作直接返回
 */
class NoOpChatLogHelper internal constructor() : ChatLogHelper() {

    override fun init() {
        // no-op
    }

    override fun logUrl(url: String) {
        // no-op
    }

    /**
     * Returns this so chained calls keep working while the key and value are discarded.
     */
    override fun addParam(key: String?, value: Any?): ChatLogHelper {
        // no-op
        return this
    }

    /**
     * Always an empty map, never null.
     */
    override fun getParams(): Map<String, String> {
        // no-op
        return emptyMap()
    }
}

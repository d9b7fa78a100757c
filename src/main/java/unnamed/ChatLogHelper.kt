/*
 * Abstract base with a chainable addParam, a read-back of the collected params as strings, and
 * logUrl; storing and sending are left to subclasses.
 */
package unnamed

/**
 * Base of the essay chat's event log helpers (CompositionLogHelper for the tutor chat, NoOpChatLogHelper
 * for the correction chat): params added with [addParam] go out with the next [logUrl].
 */
abstract class ChatLogHelper : AttachableViewModel() {

    abstract fun addParam(key: String?, value: Any?): ChatLogHelper
    abstract fun getParams(): Map<String, String>
    abstract fun logUrl(url: String)
}

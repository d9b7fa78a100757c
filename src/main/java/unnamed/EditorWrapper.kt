/*
 * Sends each logged event to SentryReporter before passing it to impl; put returns impl's logger,
 * so chained calls skip this wrapper.
 */
package unnamed

class EditorWrapper(val impl:ClogReporter) : EventLogger{

    override fun log(vararg values: String) {
        SentryReporter.reportEvent(ClogReporter.buildUrl(*values), impl.buildParams())
        impl.log(*values)
    }

    override fun put(key: String, value: Any?): EventLogger {
        return impl.put(key,value)
    }
}

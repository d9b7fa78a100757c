/*
 * Every callback has an empty default, so an API overrides only the events it needs. The data and
 * extra arguments are untyped and passed as the host gives them.
 */
package unnamed

/** A web-app API the page host keeps: told when it is added or removed and of the host's events. */
interface WebAppLifecycle {
    fun onAdded() {}
    fun onRemoved() {}
    fun onResume() {}
    fun onPause() {}
    fun onDestroy() {}
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Any?) {}
    fun onWebEvent(eventType: Int, status: Int, data: Any?) {}
    fun onSizeChanged(width: Int, height: Int, extra: Any?) {}
}

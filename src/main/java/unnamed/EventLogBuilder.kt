/*
 * Builds one trace event by chaining add calls, then sends it; params keep insertion order and
 * allow repeated keys, and only setTag changes the tag.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import androidx.fragment.app.DialogFragment

/**
 * One trace event: a key plus ordered string params; [send] (or [log]) hands it to
 * [EventTracer.reportTrace], which passes it to every enabled reporter.
 */
class EventLogBuilder(val eventKey: String) {
    var tag: String = "trace"
        private set
    val params: MutableList<Pair<String, String?>> = mutableListOf()

    fun addStringParam(key: String, value: String?): EventLogBuilder = apply { params.add(key to value) }

    /** Plain values are written as text; any other object by its class name. */
    fun addParam(key: String, value: Any?): EventLogBuilder = addStringParam(
        key, value?.let { if (it is CharSequence || it is Number || it is Boolean) it.toString() else it.javaClass.name }
    )

    /** The activity's class name. */
    fun addActivity(activity: Activity?): EventLogBuilder = addStringParam("Activity", activity?.javaClass?.simpleName)

    /** The dialog fragment's and its dialog's class names. */
    fun addDialog(dialogFragment: DialogFragment, dialog: DialogInterface?): EventLogBuilder = apply {
        // Both use simple class names, while addParam uses the fully qualified name; a null dialog
        // is logged as null.
        addStringParam("DialogFragment", dialogFragment.javaClass.simpleName)
        addStringParam("Dialog", dialog?.javaClass?.simpleName)
    }

    fun send() = EventTracer.reportTrace(this)

    /** Sends the event under [tag]; a null or blank tag keeps the current one. */
    fun setTag(tag: String?) {
        // setTag also sends, so setTag followed by send reports the same event twice.
        if (tag != null && tag.isNotBlank()) {
            this.tag = tag
        }
        send()
    }

    companion object {
        fun log(builder: EventLogBuilder) = builder.send()
    }
}

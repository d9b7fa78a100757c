/*
 * Extension helpers describe an Android View for diagnostics. They find the hosting Activity by
 * unwrapping the context chain, look up resource entry names for the view and its parent, and
 * build a one-line summary of screen position, text, trace info and content description. The
 * properties at the end only delegate to these functions.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

internal fun View.activityOrNull(): Activity? {
    return context.findActivity()
}

internal fun Context.findActivity(): Activity? {
    var local = this

    // A view's context may wrap the Activity, so baseContext links are followed until a context
    // that is not a ContextWrapper is reached, giving null.
    while (local is ContextWrapper) {
        if (local is Activity) {
            return local
        }
        local = local.baseContext
    }
    return null
}

internal fun View.entryName(): String? {
    return try {
        // Ids with no resource entry, such as View.NO_ID, make this throw, and any exception
        // becomes null.
        resources.getResourceEntryName(id)
    } catch (ignored: Exception) {
        null
    }
}

internal fun View.parentEntryName(): String? {
    val local = parent
    return if (local is ViewGroup) {
        local.entryName()
    } else {
        null
    }
}

// Builds "location:x,y,extra:<first 5 chars of text>,traceInfo:<info>,desc:<content description>"
internal fun View.describeView(): String {
    val locationArray = IntArray(2)
    var otherInfo = ""
    getLocationOnScreen(locationArray)
    val location = "location:${locationArray[0]},${locationArray[1]}"
    val traceInfo = if (this is TraceInfoProvider) {
        "traceInfo:${getTraceInfo()}"
    } else {
        ""
    }
    // Text longer than five characters is cut to its first five. A view that is not a TextView
    // gives an empty part, which leaves two adjacent commas in the result.
    val text = when (this) {
        is TextView -> (this.text.length > 5)
            .takeIf { it }
            ?.let { this.text.subSequence(0, 5).toString() }
            ?: this.text

        else -> null
    }?.let { "extra:$it" } ?: ""
    // When contentDescription is null or blank, this part is otherInfo, which is never reassigned
    // from its empty start.
    val desc = otherInfo.takeIf { contentDescription.isNullOrBlank() }
        ?: "desc:$contentDescription"


    return "$location,$text,$traceInfo,$desc"
}

internal val View.activity: Activity? get() = activityOrNull()
internal val View.entryName get() = entryName()
internal val View.description get() = describeView()
internal val View.parentEntryName get() = parentEntryName()

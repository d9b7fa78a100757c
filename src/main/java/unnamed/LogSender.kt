/*
 * Builds a log event by chaining parameter adders, then setTag hands the whole object to
 * LogEvent's trace. Parameters must therefore be added before setTag.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import androidx.fragment.app.DialogFragment

class LogSender(val eventKey:String){

    val params = mutableListOf<Pair<String,String>>()

    var tag: String = "Trace_Log"
        private set

    /**
     * A null or blank tag keeps the current one. Each call traces again, so calling it twice logs
     * twice.
     */
    fun setTag(tag: String? = null){
        if (null != tag && !tag.isBlank()){
            this.tag = tag
        }
        LogEvent.instance.trace(this)
    }

    fun addStringParam(key: String, value: String?): LogSender {
        // Null values add nothing. Repeated keys are kept as separate pairs.
        if (null != value){
            this.params.add(key to value)
        }
        return this
    }

    fun addParam(key: String, value: Any?): LogSender {
        // The result of simpleName() on the value is logged, not the value itself.
        val s = if (value != null) value.simpleName() else null
        return addStringParam(key, s)
    }

    fun addDialog(dialogFragment: DialogFragment,dialog: DialogInterface?) = apply {
        addStringParam("DialogFragment",dialogFragment.simpleName())
        addStringParam("Dialog",dialog?.simpleName())
    }

    fun addParamIf(case:()-> Boolean,key: String, value: String?) = apply {
        if (case.invoke() && null != value ){
            this.params.add(key to value)
        }
    }

    fun addActivity(activity: Activity?) = apply {
        addStringParam("Activity",activity?.simpleName())
    }

    companion object
}

/*
 * Shows a bottom dialog for picking a course duration in hours (0 to 12) and minutes (0 to 55 in
 * steps of 5). create seeds the two selections from a millisecond value and stores the submit
 * callback. createContentView then wires two lists whose choices update the selections and the
 * submit button's enabled state. Submitting passes the chosen hour and minute to the callback and
 * dismisses the dialog, while tapping outside the content dismisses it without calling the
 * callback.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import com.bramenia.android.metis.ca.databinding.DialogLiveDurationBinding
import kotlin.Unit

class LiveDurationDialog: BottomDialogFragment() {
    companion object {
        fun create(initDuration: Long, onSubmit: ((hour: Int, minute: Int) -> Unit)?): LiveDurationDialog {
            return LiveDurationDialog().also {
                // Whole hours come from milliseconds and minutes are the remainder within the
                // hour, so 5,400,000 ms gives hour 1 and minute 90 % 60 = 30, and any seconds are
                // dropped.
                it.selectedHour = (initDuration / 3600000L).toInt()
                it.selectedMinute = ((initDuration / 60000L) % 60).toInt()
                it.setOnSubmitListener(onSubmit)
            }
        }

        /** Entry points that let the dialog hooks reach the base onCreateDialog and onDismiss. */
        @JvmStatic
        fun callSuperOnCreateDialog(dialog: LiveDurationDialog, savedInstanceState: Bundle?): Dialog =
            dialog.superOnCreateDialog(savedInstanceState)

        @JvmStatic
        fun callSuperOnDismiss(dialog: LiveDurationDialog, di: DialogInterface) = dialog.superOnDismiss(di)
    }

    private fun superOnCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState)

    private fun superOnDismiss(di: DialogInterface) = super.onDismiss(di)

    private val binding by lazy { DialogLiveDurationBinding.inflate(layoutInflater) }
    private val hourOptions = (0..12).toList()
    private val minuteOptions = (0..55 step 5).toList()

    private var selectedHour = 0
    private var selectedMinute = 30
    private var onSubmit: ((hour: Int, minute: Int) -> Unit)? = null

    override fun getCloseIconRes(): Int {
        return R.drawable.icon_close
    }

    override fun shouldShowLine(): Boolean {
        return false
    }

    override fun getTitleText(): CharSequence {
        return "课程时长"
    }

    override fun getBottomText(): CharSequence {
        return ""
    }

    override fun createContentView(): View {
        setupViews()
        return binding.root
    }

    private fun setupViews() {
        binding.root.setOnClickListener { onCancelClick(it) }
        // Setting a listener, even a null one, makes the content clickable, so taps inside it are
        // consumed there and do not reach the root's cancel handler.
        binding.contentLayout.setOnClickListener(null)

        // setup list
        binding.hourList.setData(hourOptions.map { "${it}小时" }, hourOptions.indexOf(selectedHour)) {
            selectedHour = hourOptions[it]
            updateSubmitEnabled()
        }
        binding.minuteList.setData(minuteOptions.map { "${it}分" }, minuteOptions.indexOf(selectedMinute)) {
            selectedMinute = minuteOptions[it]
            updateSubmitEnabled()
        }

        // setup btn
        binding.submit.setOnClickListener { onSubmitClick(it) }
    }

    private fun onSubmitClick(view: View) {
        onSubmit?.invoke(selectedHour, selectedMinute)
        dismissAnimated()
    }

    private fun onCancelClick(view: View) {
        dismissAnimated()
    }

    /**
     * Total minutes must fall in 1 to 720, so 0h 0m (0) and 12h 5m (725) disable submit, while 12h
     * 0m (720) enables it.
     */
    private fun isValidDuration() = (selectedHour * 60 + selectedMinute).let { it in 1..720 }

    /**
     * This is called only from the list callbacks, so the button keeps its initial enabled state
     * until the first selection change.
     */
    private fun updateSubmitEnabled() {
        binding.submit.isEnabled = isValidDuration()
    }

    fun setOnSubmitListener(onSubmit: ((hour: Int, minute: Int) -> Unit)?) {
        this.onSubmit = onSubmit
    }
}

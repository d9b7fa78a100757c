/*
 * Shows the catalog subjects in a multi-choice dialog with the given ids pre-checked. Confirm
 * reports the checked subjects in catalog order; cancel reports false with null.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.bramenia.tutor.model.common.Subject

/** Multi-choice picker of the subjects in [SubjectCatalog.subjects]; the ones in setSelectedIds start checked. */
class SubjectSelectDialog : DialogFragment() {
    /**
     * Both values live only in fields, so a dialog the system recreates comes back with no
     * selection and no listener.
     */
    private var selectedIds: List<Long> = emptyList()
    private var onResult: ((SelectDialogResult<Subject>) -> Unit)? = null

    fun setSelectedIds(ids: List<Long>): SubjectSelectDialog = apply { selectedIds = ids }

    fun setOnResultListener(listener: (SelectDialogResult<Subject>) -> Unit): SubjectSelectDialog = apply { onResult = listener }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val subjects = SubjectCatalog.subjects
        // The click listener writes into checked, so the positive button reads the user's final
        // choice from it.
        val checked = BooleanArray(subjects.size) { subjects[it].id in selectedIds }
        return AlertDialog.Builder(requireContext())
            .setTitle("选择科目")
            .setMultiChoiceItems(subjects.map { it.name }.toTypedArray(), checked) { _, which, isChecked -> checked[which] = isChecked }
            .setPositiveButton("确定") { _, _ -> onResult?.invoke(SelectDialogResult(true, subjects.filterIndexed { i, _ -> checked[i] })) }
            .setNegativeButton("取消") { _, _ -> onResult?.invoke(SelectDialogResult(false, null)) }
            .create()
    }
}

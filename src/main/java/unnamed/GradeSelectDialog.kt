/*
 * The caller chains the two setters, then shows the dialog; the choice comes back through the
 * listener, and leaving by back or an outside tap calls neither button, so the listener then gets
 * nothing.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Multi-choice picker of the grades in [GradeFilter.ALL_GRADES]; the ones in setSelectedIds start checked. */
class GradeSelectDialog : DialogFragment() {
    /**
     * Kept only in fields, so a recreated dialog loses them.
     */
    private var selectedIds: List<Long> = emptyList()
    private var onResult: ((SelectDialogResult<Grade>) -> Unit)? = null

    fun setSelectedIds(ids: List<Long>): GradeSelectDialog = apply { selectedIds = ids }

    fun setOnResultListener(listener: (SelectDialogResult<Grade>) -> Unit): GradeSelectDialog = apply { onResult = listener }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val grades = GradeFilter.ALL_GRADES
        // With ALL_GRADES ids 1, 2, 3 and selectedIds [2], checked starts as [false, true, false];
        // taps update it in place, and the OK button keeps the grades whose flag is true.
        val checked = BooleanArray(grades.size) { grades[it].id in selectedIds }
        return AlertDialog.Builder(requireContext())
            .setTitle("选择年级")
            .setMultiChoiceItems(grades.map { it.name }.toTypedArray(), checked) { _, which, isChecked -> checked[which] = isChecked }
            .setPositiveButton("确定") { _, _ -> onResult?.invoke(SelectDialogResult(true, grades.filterIndexed { i, _ -> checked[i] })) }
            .setNegativeButton("取消") { _, _ -> onResult?.invoke(SelectDialogResult(false, null)) }
            .create()
    }
}

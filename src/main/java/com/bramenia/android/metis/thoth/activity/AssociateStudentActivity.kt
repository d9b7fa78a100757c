/*
 * Shows a grid of class students, lets the teacher pick exactly one, and links a student homework
 * record to that student. The companion launcher passes ids as intent extras, and onCreate reads
 * them before anything asks the view model for the class students. Two view-model flows drive the
 * list: the student list fills the grid and shows the associate button, while state data swaps in
 * a loading or error view and hides it. Pressing the button loads the homework detail and asks for
 * confirmation with one of two prompts. On success it returns 1010 with the chosen id and
 * finishes.
 */
package com.bramenia.android.metis.thoth.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.activitybase.ViewBindBaseActivity
import com.bramenia.android.metis.stateview.StateData
import com.bramenia.android.metis.thoth.databinding.MetisThothActivityAssociateStudentBinding
import com.bramenia.android.metis.ui.attribute.view.ButtonType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.ActivityLifecycleTracker
import unnamed.ActivityLauncher
import unnamed.ActivityUtils
import unnamed.AlertDialogFragment
import unnamed.AssociateStudentRequest
import unnamed.AssociateStudentAdapter
import unnamed.AssociateStudentItem
import unnamed.BaseItemAdapter
import unnamed.CompositionHomeworkDetail
import unnamed.StudentHomeworkStatus
import unnamed.DimenUtils
import unnamed.LoadFailStateData
import unnamed.MultiTypePool
import unnamed.StateViewBinder
import unnamed.StudentAssociationViewModel
import unnamed.TextBlockItem
import unnamed.ToastUtils
import unnamed.catchError

/**
 * 关联学生页面
 */
class AssociateStudentActivity : ViewBindBaseActivity<MetisThothActivityAssociateStudentBinding>() {

    companion object {
        /**
         * Starts the screen, for a result when a launcher is given. With a null launcher it starts
         * only from an Activity context; any other context does nothing.
         */
        fun launch(
            context: Context,
            activityResultLauncher: ActivityResultLauncher<Intent>?,
            homeworkId: String?,
            studentHomeworkId: String,
            studentId: String?,
            subject: String?
        ) {
            val intent = Intent(context, AssociateStudentActivity::class.java)
            intent.putExtra("homework_id", homeworkId)
            intent.putExtra("student_homework_id", studentHomeworkId)
            intent.putExtra("student_id", studentId)
            intent.putExtra("subject", subject)
            if (activityResultLauncher != null) {
                activityResultLauncher.launch(intent)
            } else {
                if (context is Activity) {
                    ActivityLauncher.launchActivity(context, intent)
                }
            }
        }
    }

    /**
     * Scoped to this activity, so the students and state flows outlive configuration changes.
     */
    private val viewModel by viewModels<StudentAssociationViewModel>()

    /**
     * Lazy, so the layout manager's span lookup and the RecyclerView share one adapter instance.
     */
    private val adapter by lazy { createAdapter() }

    private lateinit var classId: String
    private lateinit var studentHomeworkId: String
    private lateinit var studentId: String
    private lateinit var homeworkId: String

    private fun createAdapter(): BaseItemAdapter {
        val pool = MultiTypePool()
            .register(AssociateStudentItem::class.java, AssociateStudentAdapter())
            .register(StateData::class.java, StateViewBinder())

        // Taps on state rows and student rows both go to onItemClicked, which tells them apart.
        return object : BaseItemAdapter(pool) {
            override fun onItemClick(v: View, holder: RecyclerView.ViewHolder, position: Int) {
                onItemClicked(position)
            }

            override fun isSelectable(): Boolean {
                return false
            }
        }
    }

    private fun createLayoutManager(adapter: BaseItemAdapter): GridLayoutManager {
        val layoutManager = GridLayoutManager(this, 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Uses a three-column grid. Each student takes one column, so three fit per row,
                // and any other row, such as a state view, takes the full width. getOrNull avoids
                // throwing for a position past the list.
                return if (adapter.items.getOrNull(position) is AssociateStudentItem) {
                    1
                } else {
                    3
                }
            }
        }
        return layoutManager
    }

    /**
     * Keeps at most one student selected and matches the button's enabled state to the selection.
     * For example, if item 2 is selected and 5 is tapped, 2 is cleared, 5 is set and the button is
     * enabled. Tapping 2 again instead toggles it off and disables the button. With nothing
     * selected, lastItem is -1 and the tap selects.
     */
    private fun onItemClicked(position: Int) {
        val currentItems = ArrayList(adapter.items)
        // A tapped state row is not a student. Only a load-failure row retries loading.
        if (adapter.items[position] is StateData) {
            if (adapter.items[position] is LoadFailStateData) {
                viewModel.loadStudents(classId)
            }
            return
        }

        val select = (currentItems[position] as AssociateStudentItem).isSelected
        val lastItem = currentItems.indexOfFirst { (it as AssociateStudentItem).isSelected }
        if (lastItem != -1 && lastItem != position) {
            (currentItems[lastItem] as AssociateStudentItem).isSelected = false
            (currentItems[position] as AssociateStudentItem).isSelected = true
            viewBind.btnAssociate.isEnabled = true
        } else {
            (currentItems[position] as AssociateStudentItem).isSelected = !select
            viewBind.btnAssociate.isEnabled = !select
        }
        // Both the old and the new rows are redrawn, since both changed their selected flag.
        adapter.setItems(currentItems)
        adapter.notifyItemChanged(position)
        adapter.notifyItemChanged(lastItem)
    }

    private fun observeData() {
        viewModel.students.onEach {
            // Null means no student list yet, so the grid is left as it is.
            it ?: return@onEach
            adapter.setItems(viewModel.buildReadingItems(it))
            viewBind.btnAssociateContainer.isVisible = true
            adapter.notifyDataSetChanged()
        }.launchIn(lifecycleScope)

        // State items replace the whole list, and the button is hidden so nothing can be
        // associated while there are no students.
        viewModel.stateData.onEach {
            adapter.setItems(it)
            viewBind.btnAssociateContainer.isVisible = false
            adapter.notifyDataSetChanged()
        }.launchIn(lifecycleScope)
    }

    /**
     * Must run before any lateinit field is read. classId comes from the homework_id extra and
     * homeworkId from the subject extra. A missing extra becomes an empty string.
     */
    private fun readIntentExtras() {
        classId = intent.getStringExtra("homework_id") ?: ""
        studentHomeworkId = intent.getStringExtra("student_homework_id") ?: ""
        studentId = intent.getStringExtra("student_id") ?: ""
        homeworkId = intent.getStringExtra("subject") ?: "";
    }

    /**
     * 校验学生是否交了作文
     * @param studentId 学生ID
     */
    private fun isStudentSubmitted(
        homeworkDetail: CompositionHomeworkDetail,
        studentId: String
    ): Boolean {
        // A student not found in the homework detail counts as not submitted.
        val index: Int =
            homeworkDetail.students.indexOfFirst { it.studentId == studentId }
        if (index < 0) {
            return false
        }
        // Any of these statuses counts as an existing essay, which triggers the replace prompt.
        return listOf(
            StudentHomeworkStatus.SUBMITTED,
            StudentHomeworkStatus.CORRECTING,
            StudentHomeworkStatus.CORRECT_FAIL,
            StudentHomeworkStatus.CORRECT_DONE,
            StudentHomeworkStatus.CORRECT_CONFIRMED,
            StudentHomeworkStatus.TO_BE_ASSOCIATE
        ).any {
            it == homeworkDetail.students[index].status
        }
    }

    /**
     * On success it returns result code 1010 with associated_student_id to the caller, then closes
     * the screen.
     */
    private fun associate(studentHomeworkId: String, request: AssociateStudentRequest) {
        viewModel.associateStudent(studentHomeworkId, request)
            .onEach {
                ToastUtils.show(ActivityUtils.getContext(this), "关联成功")
                val result = Intent()
                result.putExtra("associated_student_id", request.studentId)
                //设置返回码和返回携带的数据
                setResult(1010, result)
                finish()
            }.catchError {

            }.launchIn(lifecycleScope)
    }

    /**
     * Returns without feedback if no student is selected, if the list is gone, or if no student
     * matches the selected item's ACCOUNT_ID extra or that student lacks an account id.
     */
    private fun onAssociateClick(view: View) {
        //获取选中的学生
        val selectedStudent: AssociateStudentItem =
            adapter.items.filterIsInstance<AssociateStudentItem>()
                .find { it.isSelected } ?: return
        //获取选中的学生id
        val students = viewModel.students.value ?: return
        val selectedStudentId =
            selectedStudent.extras?.getLong("ACCOUNT_ID")
        // The selected grid item is mapped back to the student model by comparing the extra's Long
        // with accountId.
        val studentModel = students.find {
            it?.accountId == selectedStudentId
        } ?: return
        val studentFullName = studentModel.name
        val studentAccountId = studentModel.accountId ?: return

        val requestStudentId = studentAccountId.toString()
        viewModel.loadHomework(homeworkId)
            .onEach {
                // A null detail is treated as not submitted, so the plain confirm prompt is shown.
                // Both prompts send the same request when confirmed.
                if (it != null && isStudentSubmitted(it, requestStudentId)) {
                    AlertDialogFragment.AlertDialogFragmentBuilder()
                        .setTitleWithGravity("${studentFullName ?: ""}已存在作文,是否替换?")
                        .setCloseButton(true)
                        .prependButton(buttonType = ButtonType.Alert) {
                            associate(
                                studentHomeworkId,
                                AssociateStudentRequest(classId, requestStudentId)
                            )
                        }
                        .show(this)
                } else {
                    AlertDialogFragment.AlertDialogFragmentBuilder()
                        .setTitleWithGravity("是否确认修改")
                        .setContentItems(
                            TextBlockItem(
                                "修改后,学生作文提交记录将被修改",
                                textSizeDp = 17
                            )
                        )
                        .setCloseButton(true)
                        .prependButton(buttonType = ButtonType.Alert) {
                            associate(
                                studentHomeworkId,
                                AssociateStudentRequest(classId, requestStudentId)
                            )
                        }
                        .show(this)
                }
            }.catchError {

            }.launchIn(lifecycleScope)
    }

    private fun initView() {
        viewBind.titleBar.titleView.let {
            it.setTextColor(Color.parseColor("#E5000000"))
            val layoutParams = it.layoutParams as? RelativeLayout.LayoutParams
            layoutParams?.addRule(RelativeLayout.RIGHT_OF, viewBind.titleBar.leftView.id)
            // This margin is set in raw pixels, not dp.
            layoutParams?.leftMargin = 12
            it.layoutParams = layoutParams
        }

        val recyclerView = viewBind.recyclerView
        recyclerView.also {
            it.layoutManager = createLayoutManager(adapter)
            it.adapter = adapter
            // With no item animator, the two notifyItemChanged calls on selection redraw at once,
            // without a cross-fade.
            it.itemAnimator = null
        }.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Adds 6dp on every side of each cell, which gives 12dp between neighbours and 6dp
                // at the grid edges.
                val offset = DimenUtils.dp2px(6, recyclerView.context)
                outRect.left = offset
                outRect.right = offset
                outRect.top = offset
                outRect.bottom = offset
            }
        })

        viewBind.btnAssociate.also {
            it.setButtonType(ButtonType.Primary)
            // Stays disabled until onItemClicked selects a student.
            it.isEnabled = false
            it.setOnClickListener { view ->
                onAssociateClick(view)
            }
        }
    }

    private fun loadClassStudents() {
        viewModel.loadStudents(classId)
    }

    /**
     * The order matters. readIntentExtras must come before loadClassStudents, because classId is
     * lateinit and reading it earlier throws. The lifecycle tracker is called before
     * super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
        readIntentExtras()
        loadClassStudents()
        initView()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }
}

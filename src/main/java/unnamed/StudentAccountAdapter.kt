/*
 * Renders one child account row in a RecyclerView list: createViewHolder inflates the row layout,
 * and bind fills it from the wrapped StudentAccountOptionVO. It marks the current or an unverified
 * account with a tag icon and hides the more button on the current account. Tapping more posts an
 * OnStudentAccountItemMoreClickedEvent on the wrapper's event bus with the account and the
 * button's bottom-left window position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bramenia.android.metis.ca.databinding.ItemViewMyChildBinding
import com.bramenia.android.metis.login.api.StudentAccountOptionVO

class StudentAccountAdapter : ItemDelegate<StudentAccountWrapper, RecyclerView.ViewHolder>() {

    class StudentAccountViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {

        val view =
            inflater.inflate(
                LayoutIds3.item_view_my_child,
                parent, false
            )
        return StudentAccountViewHolder(view)
    }

    override fun bind(
        holder: RecyclerView.ViewHolder,
        dataWrapper: StudentAccountWrapper, position: Int, isFirst: Boolean, isLast: Boolean
    ) {
        val data: StudentAccountOptionVO = dataWrapper.data
        // The plain view holder keeps no binding, so one is rebuilt from itemView on every bind.
        val binding: ItemViewMyChildBinding = ItemViewMyChildBinding.bind(holder.itemView)
        binding.name.text = data.name
        // Institution accounts show the institution name; others show the formatted creation time,
        // or empty text when createdTime is null.
        binding.tvSchool.text =
            if (data.inInstitution) {
                data.institutionName
            } else {
                data.createdTime?.toLong()?.run {
                    "创建时间：${TimeFormats.formatTimestamp(this, "yyyy.MM.dd HH:mm")}"
                }.orEmpty()
            }
        binding.tvClass.text = if (data.inInstitution) data.mclassName else ""
        val isCurrent: Boolean = (data.accountId == AccountManager.getCurrentAccountId()).also {
            binding.tagStatus.setImageResource(
                when {
                    it -> {
                        DrawableResIds.icon_student_item_tag_current 
                    }
                    !data.verified -> {
                        VerifyDrawableResIds.icon_student_item_tag_verify
                    }
                    else -> 0
                }
            )
        }
        binding.root.isSelected = dataWrapper.isSelected
        binding.more.visibility = if (!isCurrent) View.VISIBLE else View.GONE
        binding.more.onClick {
            onMoreClicked(dataWrapper, data, it)
        }
    }

    companion object {
        private fun onMoreClicked(
            dataWrapper: StudentAccountWrapper, data: StudentAccountOptionVO,
            view: View
        ) {
            // getLocationInWindow fills [x, y] of the button's top-left corner; adding the height
            // gives its bottom edge, e.g. y 400 and height 48 send 448.
            IntArray(2).also {
                view.getLocationInWindow(it)
                dataWrapper.eventBus.post(
                    OnStudentAccountItemMoreClickedEvent(
                        data,
                        it[0], it[1] + view.height
                    )
                )
            }
        }
    }
}

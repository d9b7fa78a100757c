/*
 * Bottom sheet that lists school calendar terms in a two-column grid and hands the tapped one to
 * the parent fragment's view model. The view model's terms flow is collected for the dialog's
 * lifecycle and diffed into the adapter. A tap passes the adapter position to selectTerm and then
 * dismisses the sheet. Content and peek heights are the same fixed fraction of the display height.
 */
package unnamed

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bramenia.android.metis.ca.databinding.MetisTeacherSchoolCalendarSelectionDialogBinding
import kotlin.Unit
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CalendarSelectionDialog : BaseBottomSheetDialogFragment<Unit>() {
    private val binding by lazy {
        MetisTeacherSchoolCalendarSelectionDialogBinding.inflate(layoutInflater)
    }

    private val viewModel by lazy {
        // The view model is scoped to the parent fragment, so the dialog shares the instance that
        // owns the terms and receives the selection. requireParentFragment throws if the dialog is
        // not hosted by a parent fragment.
        ViewModelProvider(requireParentFragment()).get<TeaAICompositionViewModel>()
    }


    override fun init(dialogView: View) {
        binding.recyclerview.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerview.setGridSpacing(
            DimenUtils.dpToPx(9, requireContext()),
            DimenUtils.dpToPx(9, requireContext())
        )
        binding.recyclerview.adapter = object : BaseItemAdapter(
            MultiTypePool().register(
                SchoolCalendarItem::class.java, SchoolCalendarSelectionDelegate()
            )
        ) {
            override fun onItemClick(v: View, holder: RecyclerView.ViewHolder, position: Int) {
                // Passes the position, not the item, so selectTerm must index the same list that
                // was last submitted.
                viewModel.selectTerm(position)
                dismiss()
            }
        }

        viewModel.terms
            .onEach {
                (binding.recyclerview.adapter as BaseItemAdapter).submitListWithDiff(
                    it,
                    { old, new ->
                        (old as SchoolCalendarItem).year ==
                                (new as SchoolCalendarItem).year
                    })
            }
            .launchIn(lifecycleScope)


    }

    override fun createContentView(dialog: BottomSheetDialog): View {
        return binding.root
    }

    override fun getContentHeight(): Int {
        val deviceHeight = requireActivity().windowManager.defaultDisplay.height
        // The multiplication runs before the division, so the integer fraction is not truncated to
        // zero. For example, a 1624 px display gives 1624 * 502 / 812 = 1004 px.
        return deviceHeight * 502 / 812
    }

    override fun getPeekHeight(): Int {
        // Re-reads the display height on each call, the same as getContentHeight.
        return getContentHeight()
    }

}

/*
 * A bottom-sheet dialog that lets the user pick one writing genre from a list and, on confirm,
 * passes the chosen genre's id to view models shared with the host activity. init sets up the list
 * adapter bound to the items flow. It then fills that flow either from a genre query or from the
 * genres already held by the review detail. Tapping a row rewrites items so that no other row
 * stays selected. Confirm either just dismisses, when the selection is unchanged, or starts a
 * genre switch whose successful activity result finishes the host activity. Arguments must be
 * attached before show, because several lazy values read them.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bramenia.android.metis.thoth.activity.TeacherCompositionCorrectionReviewViewModel
import com.bramenia.android.metis.thoth.api.CorrectComposition
import com.bramenia.android.metis.thoth.api.CorrectCompositionApi
import com.bramenia.android.metis.thoth.api.Genres
import com.bramenia.android.metis.thoth.databinding.MetisThothDialogSelectWritingTypeBinding
import com.bramenia.android.metis.thoth.databinding.MetisThothSelectWritingTypeItemBinding
import com.bramenia.android.metis.thoth.fragment.CorrectCompositionDetailViewModel
import kotlin.Unit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class WritingTypeDialog : BaseBottomSheetDialogFragment<Unit>() {

    private lateinit var viewBinding: MetisThothDialogSelectWritingTypeBinding
    /**
     * Single source of rows for the adapter through bindFlow, so assigning a new list redraws it.
     * It holds a loading placeholder while genres are fetched, then GenreItem rows.
     */
    private val items = MutableStateFlow<List<CheckableItem>>(emptyList())
    /**
     * Both view models are scoped to the host activity, so their state is shared with the screen
     * that opened the dialog.
     */
    private val activityViewModel: TeacherCompositionCorrectionReviewViewModel by activityViewModels()
    private val fragmentViewModel: CorrectCompositionDetailViewModel by activityViewModels()

    /**
     * Lazy, so it is read from the arguments or the view model only on first use, which happens in
     * the teacher edit branch of confirm.
     */
    private val composition: CorrectComposition? by lazy {
        if (isTeacherEdit) {
            requireArguments().getParcelable<Parcelable>("correctData") as? CorrectComposition
        } else {
            fragmentViewModel.correctComposition.value
        }
    }

    /**
     * Unlike composition, the source is chosen by AppContainer.isTeacher() rather than
     * isTeacherEdit, so a teacher outside edit mode still reads the genre from the "correctData"
     * argument.
     */
    private val genre: Genres? by lazy {
        if (AppContainer.isTeacher()) {
            (requireArguments().getParcelable<Parcelable>("correctData") as? CorrectComposition)?.genre
        } else {
            fragmentViewModel.correctComposition.value?.genre
        }
    }

    /**
     * Drives both the preselected row and the unchanged-selection check on confirm. Matching is by
     * name, so two genres sharing this name would both start selected.
     */
    private val genreName: String? by lazy { genre?.name }
    /**
     * Full genre objects are kept beside the rows because GenreItem ids are hash codes, not genre
     * ids. findGenreId maps a selected name back to the real id through this list.
     */
    private val genres = mutableListOf<Genres>()

    private val isTeacherExperience: Boolean by lazy {
        requireArguments().getBoolean("isTeacherExperience", false)
    }
    private val isTeacherEdit: Boolean by lazy {
        requireArguments().getBoolean("isTeacherEdit", false)
    }

    /**
     * Passed to launchSwitchWriting. Only RESULT_OK closes the host activity and the dialog; any
     * other result leaves the dialog open.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            // 主动关闭当前的Activity
            activity?.finish()
            dismiss()
        }
    }

    /**
     * The cold flow runs once when launched in lifecycleScope, so it is cancelled with the
     * fragment. onStart shows the loading row before the request, and phaseId falls back to an
     * empty string when no genre is known. genres is cleared before refilling so that a repeated
     * query adds no duplicates.
     */
    private fun queryGenres() {
        flow {
            val phaseId = fragmentViewModel.correctComposition.value?.genre?.phaseId ?: ""
            emit(
                CorrectCompositionApi.queryGenres(phaseId.toString())
            )
        }
            .catchError { }
            .onStart {
                items.value = listOf(LoadingStateData())
            }
            .onEach { response ->
                genres.clear()
                genres.addAll(response.result)
                items.value = buildItems(response.result)
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Returns null when no row matched genreName and the user tapped nothing.
     */
    private fun findSelectedItem(): CheckableItem? {
        return items.value.find {
            (it as? GenreItem)?.isSelected == true
        }
    }

    private fun setupRecyclerView() {
        viewBinding.selectWritingTypeRecyclerview.toLoadMoreAdapter().onFooter {
            setVertical()
            setDecoration(12.dp(requireContext()))
        }.onItem {
            addProviders(object :
                ItemDelegate<GenreItem, BindingViewHolder<MetisThothSelectWritingTypeItemBinding>>() {
                override fun bind(
                    holder: BindingViewHolder<MetisThothSelectWritingTypeItemBinding>,
                    data: GenreItem,
                    position: Int,
                    isSelected: Boolean,
                    isSelectMode: Boolean
                ) {
                    val binding = holder.viewBinding
                    val item = data as GenreItem
                    binding.writingTypeText.text = item.name
                    binding.selectRadio.isSelected = item.isSelected
                    binding.root.setOnClickListener {
                        // Every other selected GenreItem is replaced by an unselected copy, then
                        // the tapped item is marked in place, keeping its identity. Example: with
                        // rows A (selected) and B, tapping B emits [A copy unselected, B], then B
                        // becomes selected, so findSelectedItem returns B.
                        items.value = items.value.map { checkableItem ->
                            if (checkableItem is GenreItem && checkableItem.isSelected == true && checkableItem !== item) {
                                checkableItem.copy(isSelected = false)
                            } else {
                                checkableItem
                            }
                        }
                        item.isSelected = true
                        binding.selectRadio.isSelected = true
                    }
                }

                // Repeats the bind logic so that a row redrawn by a payload update shows the same
                // state and gets the same click handler as a full bind.
                override fun partialBind(
                    holder: BindingViewHolder<MetisThothSelectWritingTypeItemBinding>,
                    data: GenreItem,
                    position: Int,
                    isSelected: Boolean,
                    isSelectMode: Boolean,
                    payload: List<Any>
                ) {
                    val binding = holder.viewBinding
                    val item = data as GenreItem
                    binding.writingTypeText.text = item.name
                    binding.selectRadio.isSelected = item.isSelected
                    binding.root.setOnClickListener {
                        items.value = items.value.map { checkableItem ->
                            if (checkableItem is GenreItem && checkableItem.isSelected == true && checkableItem !== item) {
                                checkableItem.copy(isSelected = false)
                            } else {
                                checkableItem
                            }
                        }
                        item.isSelected = true
                        binding.selectRadio.isSelected = true
                    }
                }

                override fun createViewHolder(
                    inflater: LayoutInflater,
                    parent: ViewGroup
                ): BindingViewHolder<MetisThothSelectWritingTypeItemBinding> {
                    return BindingViewHolder(
                        MetisThothSelectWritingTypeItemBinding.inflate(inflater, parent, false)
                    )
                }
            })

            addProviders(StateViewBinder())
        }.bindFlow(items)

        viewBinding.operationLayout.apply {
            btnSkip.text = "取消"
            btnSkip.setOnClickListener(::onSkipClick)

            btnConfirm.run {
                text = "确认"
                isEnabled = true
                setOnClickListener(::onConfirmClick)
            }
        }
    }

    /**
     * Example: genreName "Narrative" with genres [Narrative, Argument] gives [selected,
     * unselected]. A null list gives an empty list.
     */
    private fun buildItems(genres: List<Genres>?) = genres?.map {
        GenreItem(
            id = it.hashCode().toString(),
            name = it.name.orEmpty(),
            isSelected = genreName == it.name
        )
    }.orEmpty()

    override fun init(dialogView: View) {
        setupRecyclerView()
        // Outside teacher edit the genres are queried. In edit mode they come from the review
        // detail, and a null detail or genre list leaves items empty.
        if (!isTeacherEdit) {
            queryGenres()
        } else {
            (activityViewModel.reviewDetail.value as CompositionHomeworkDetail?)?.genres?.apply {
                genres.addAll(this)
                items.value = buildItems(this)
            }
        }
    }

    override fun createContentView(dialog: com.google.android.material.bottomsheet.BottomSheetDialog): View {
        viewBinding = MetisThothDialogSelectWritingTypeBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun getContentHeight(): Int {
        // Scales 550 against a reference height of 812, for example a 1624 px display gives 1100
        // px. Multiplying before dividing keeps precision in integer arithmetic.
        return 550 * requireActivity().windowManager.defaultDisplay.height / 812
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Returns the first genre whose name equals name, or null when none does.
     */
    private fun findGenreId(name: String?): String? {
        return genres.find {
            name == it.name
        }?.id
    }

    private fun onSkipClick(view: View) {
        this.dismissAllowingStateLoss()
    }

    /**
     * When the selected name equals the current one, including both being null, the dialog only
     * dismisses. Otherwise teachers in the experience flow switch through the fragment view model.
     * Other teachers request the writing type, sending a display type only in edit mode, then
     * dismiss and signal eventChannel. Both teacher paths then call tabCallback. Students switch
     * and call callback.
     */
    private fun onConfirmClick(view: View) {
        val selectGenre = findSelectedItem() as? GenreItem
        if (selectGenre?.name == genreName) {
            this.dismiss()
            return
        }

        // The id is an empty string when no genre matches the selected name.
        val genreId = findGenreId(selectGenre?.name).orEmpty()
        if (AppContainer.isTeacher()) {
            if (isTeacherExperience) {

                fragmentViewModel.launchSwitchWriting(
                    genreId,
                    requireContext(),
                    resultLauncher
                )
            } else {
                activityViewModel.fetchWritingType(
                    findGenreId(selectGenre?.name).orEmpty(),
                    if (isTeacherEdit) {
                        composition?.config?.correctResultDisplayType
                    } else {
                        null
                    }
                )

                dismissAllowingStateLoss()

                // emit suspends, so it runs in a coroutine instead of the click handler.
                lifecycleScope.launch {
                    activityViewModel.eventChannel.emit(Unit)
                }
            }

            activityViewModel.tabCallback?.invoke(genreId)
        } else {
            fragmentViewModel.launchSwitchWriting(genreId, requireContext(), resultLauncher)
            fragmentViewModel.callback?.invoke(genreId)
        }
    }

    companion object {
        /**
         * The bundle supplies the "correctData", "isTeacherExperience" and "isTeacherEdit" keys
         * that the lazy fields read.
         */
        fun show(activity: FragmentActivity, data: Bundle) {
            WritingTypeDialog().apply {
                arguments = data
            }.showInActivity(activity)
        }
    }
}

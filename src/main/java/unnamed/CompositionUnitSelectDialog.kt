/*
 * A bottom-sheet picker where the user chooses a grade, then a volume, then a composition unit
 * from a two-column grid. Units come from the passed data, or from CorrectCompositionApi when that
 * list is empty. Every change rebuilds one flat CheckableItem list in the items StateFlow, which
 * the adapter renders. Grade and volume clicks re-filter the unit rows, while unit clicks only
 * move the selection. Confirm hands back a copy of the data holding the chosen composition, and
 * every dismissal reports the unit list. onCreateDialog and onDismiss go through ViewHookHelper,
 * which calls back into the companion bridges.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bramenia.android.metis.stateview.StateData
import com.bramenia.android.metis.thoth.api.CorrectCompositionApi
import com.bramenia.android.metis.thoth.api.UnitComposition
import com.bramenia.android.metis.thoth.databinding.MetisThothDialogCompositionUnitSelectBinding
import com.bramenia.android.metis.thoth.dialog.CompositionUnitSelectData
import kotlin.Unit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class CompositionUnitSelectDialog : BaseBottomSheetDialogFragment<Unit>() {
    companion object {
        private const val TAG = "CompositionUnitSelectDialog"
        private const val ARG_UNIT_DATA = "ARG_UNIT_DATA"

        /**
         * unitData goes into the arguments bundle so onCreate can read it back. The two callbacks
         * are set as plain fields before the dialog is shown.
         */
        fun show(
            fragmentManager: FragmentManager,
            unitData: CompositionUnitSelectData,
            onConfirm: ((CompositionUnitSelectData) -> Unit)?,
            onUnitsSelected: ((List<UnitComposition>) -> Unit)?
        ) {
            CompositionUnitSelectDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_UNIT_DATA, unitData)
                }
                this.onConfirm = onConfirm
                this.onUnitsSelected = onUnitsSelected
                show(fragmentManager, TAG)
            }
        }

        /** The dialog's own onCreateDialog, for [ViewHookHelper.onCreateDialog] that wraps it. */
        fun createDialogBridge(dialog: CompositionUnitSelectDialog, savedInstanceState: Bundle?): Dialog =
            dialog.createDialogSuper(savedInstanceState)

        /** The dialog's own onDismiss, for [ViewHookHelper.onDismiss] that wraps it. */
        fun onDismissBridge(dialog: CompositionUnitSelectDialog, dialogInterface: DialogInterface) =
            dialog.notifyDismissed(dialogInterface)
    }

    /**
     * This is the single list behind the grid. Each new value is pushed to the adapter and also
     * decides whether confirm is enabled.
     */
    private val items = MutableStateFlow(emptyList<CheckableItem>())
    private lateinit var viewBinding: MetisThothDialogCompositionUnitSelectBinding
    private var onConfirm: ((CompositionUnitSelectData) -> Unit)? = null
    /**
     * It is read from the arguments in onCreate. fetchUnits later replaces it with a copy that
     * holds the fetched units.
     */
    private lateinit var data: CompositionUnitSelectData
    private var onUnitsSelected: ((List<UnitComposition>) -> Unit)? = null

    /**
     * The sheet cannot be cancelled or dragged, so back presses, outside touches and drags do not
     * close it; the close and confirm buttons call dismiss.
     */
    override fun init(dialogView: View) {
        isCancelable = false
        getBottomSheetBehavior()?.isDraggable = false
        setupViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing, a default CompositionUnitSelectData is used, whose unit list
        // is then fetched in setupViews.
        data = requireArguments().getParcelable<CompositionUnitSelectData>(ARG_UNIT_DATA) ?: CompositionUnitSelectData()
    }

    override fun onDismiss(dialog: DialogInterface) {
        ViewHookHelper.onDismiss(this, dialog)
    }

    /**
     * This is reached through onDismissBridge. It runs on every dismissal, including after
     * confirm, so onUnitsSelected also gets the unit list (fetched or passed in) when the user
     * only closes.
     */
    private fun notifyDismissed(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onUnitsSelected?.invoke(data.unitCompositionList)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ViewHookHelper.onCreateDialog(this, savedInstanceState)
    }

    private fun createDialogSuper(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * The sheet height is 68% of the display height; for example, a 2000 px display gives 1360 px.
     */
    override fun getContentHeight(): Int = (requireActivity().windowManager.defaultDisplay.height * 0.68f).toInt()

    /**
     * The peek height equals the content height, so the sheet opens at full size.
     */
    override fun getPeekHeight(): Int = getContentHeight()

    override fun createContentView(dialog: BottomSheetDialog): View {
        viewBinding = MetisThothDialogCompositionUnitSelectBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupViews() {
        // One adapter instance is shared by the collector, the item clicks and the confirm
        // handler, which reads the rows the adapter currently holds.
        createAdapter().also { adapter ->
            ViewHookHelper.setClickListenerSafe(viewBinding.btnClose) { onCloseClick() }
            ViewHookHelper.setClickListenerSafe(viewBinding.btnConfirm) { onConfirmClick(adapter) }
            items.onEach {
                adapter.setItems(it)
                // A full refresh is forced after submitList so every row, including the grade and
                // volume cells, is redrawn with its current selection state.
                adapter.notifyDataSetChanged()
                // A loading row or failure row holds no UnitItem, so confirm stays disabled until
                // a unit row is selected.
                viewBinding.btnConfirm.isEnabled = it.filterIsInstance<UnitItem>().any { item -> item.isSelected }
            }.launchIn(lifecycleScope)
            // A non-empty unit list passed in is used as is, and the network is skipped.
            if (data.unitCompositionList.isEmpty()) {
                fetchUnits()
            } else {
                buildItems()
            }
        }
    }

    /**
     * A loading row is shown first, and on error a failure row replaces it. Clicking either
     * StateData row calls this again.
     */
    private fun fetchUnits() {
        flow { emit(CorrectCompositionApi.getAllUnitCompositions()) }
            .onStart { items.value = listOf(LoadingStateData()) }
            .catchError { items.value = listOf(LoadFailStateData()) }
            .onEach {
                // The fetched units are stored so that buildDisplayList can filter them and the
                // dismissal callback can report them.
                data = data.copy(unitCompositionList = it)
                buildItems()
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Rows are built in this order: grade header, grades, volume header, volumes, unit header,
     * then the unit rows that buildDisplayList appends. The selected unit's grade is used only if
     * it lies in the grade range; otherwise resolveGrade picks one. The volume comes from the
     * selected unit, or else from the semester.
     */
    private fun buildItems() {
        val gradeRange = ClassDataRepository.gradeRange()
        val grades = gradeRange.toList()
        val volumes = Volume.getVolumeList()
        val selectedUnit = data.unitCompositionList.find { unit ->
            unit.id == data.unitId
        }
        val selectedGrade = if (selectedUnit != null && selectedUnit.grade in gradeRange) {
            selectedUnit.grade
        } else {
            resolveGrade(gradeRange)
        }
        val selectedVolume = selectedUnit?.volume ?: getDefaultVolume()
        val list = ArrayList<CheckableItem>()
        list.add(FooterTextItem("年级", 14))
        // A grade's label is the GradeFilter.ALL_GRADES entry whose id matches it, or empty text
        // when none matches.
        list.addAll(grades.map { grade ->
            GradeItem(grade, GradeFilter.ALL_GRADES.firstOrNull { it.id == grade.toLong() }?.name.orEmpty(), grade == selectedGrade)
        })
        list.add(FooterTextItem("册次", 14))
        list.addAll(volumes.map { volume ->
            VolumeItem(volume, volume.desc, volume == selectedVolume)
        })
        list.add(FooterTextItem("单元", 14))
        items.value = buildDisplayList(list)
    }

    /**
     * Autumn, winter or an unknown semester gives the first volume; spring and summer give the
     * second.
     */
    private fun getDefaultVolume(): Volume =
        when (ClassDataRepository.getUserProfile().value?.semester) {
            Semester.AUTUMN, Semester.WINTER, null -> Volume.VOLUME_1
            Semester.SPRING, Semester.SUMMER -> Volume.VOLUME_2
        }

    /**
     * In the Chinese edition this uses the last teaching-class grade inside the range. For
     * example, range 1..6 and class grades [3, 8, 5] filter to [3, 5], which gives 5. Otherwise
     * the class grade, or the account grade, is used if it is in range; failing that, the range's
     * first grade is used.
     */
    private fun resolveGrade(defaultGrades: IntRange, defaultGrade: Int = defaultGrades.first): Int {
        if (AppContainer.isChineseEdition()) {
            val chineseClasses = ClassDataRepository.getUserProfile().value?.chineseTeachClasses
            // 取语文授课班级中落在年级段内的最后一个年级，没有时用默认年级。
            val teachClassGrade = chineseClasses
                ?.map { chineseClass -> chineseClass.grade }
                ?.filter { grade -> grade in defaultGrades }
                ?.takeIf { grades -> grades.isNotEmpty() }
                ?.last()
            return teachClassGrade ?: defaultGrade
        }
        return (ClassDataRepository.getUserProfile().value?.mclass?.grade ?: AccountManager.getGradeId())
            .takeIf { grade -> grade in defaultGrades }
            ?: defaultGrade
    }

    /**
     * The old unit rows are dropped and replaced by units matching the selected grade and volume.
     * With no grade selected, no unit rows appear. A unit row is marked selected only when its id
     * equals data.unitId, so a unit clicked earlier is not kept after the grade or volume changes.
     * Each label is "unit：title".
     */
    private fun buildDisplayList(items: List<CheckableItem>): List<CheckableItem> {
        val displayList = items.toMutableList()
        displayList.removeAll { it is UnitItem }
        val selectedGrade = items.filterIsInstance<GradeItem>().firstOrNull { it.isSelected }?.grade
        val selectedVolume = items.filterIsInstance<VolumeItem>().firstOrNull { it.isSelected }?.volume
        val filteredUnits = data.unitCompositionList.filter {
            selectedGrade != null && it.grade == selectedGrade && it.volume == selectedVolume
        }
        displayList += filteredUnits.map { unit ->
            UnitItem(unit, "${unit.unit}：${unit.title}", unit.id == data.unitId)
        }
        return displayList
    }

    private fun selectGrade(grade: Int) {
        // Grade items are copied with the new selection, so the new list differs from the old one.
        val currentItems = items.value.map { item ->
            if (item is GradeItem) item.copy(isSelected = item.grade == grade) else item
        }
        items.value = buildDisplayList(currentItems)
    }

    /**
     * This works like selectGrade, but for the volume rows.
     */
    private fun selectVolume(volume: Volume) {
        val currentItems = items.value.map { item ->
            if (item is VolumeItem) item.copy(isSelected = item.volume == volume) else item
        }
        items.value = buildDisplayList(currentItems)
    }

    /**
     * Only the selected flags of the unit rows change. The grade and volume rows and the set of
     * unit rows stay as they are.
     */
    private fun selectUnit(unitId: Long) {
        items.value = items.value.map { item ->
            if (item is UnitItem) {
                item.copy(isSelected = item.composition.id == unitId)
            } else {
                item
            }
        }
    }

    private fun onCloseClick() {
        dismiss()
    }

    /**
     * The selection is read from the adapter's rows. If no unit row is selected, composition is
     * passed as null.
     */
    private fun onConfirmClick(adapter: BaseItemAdapter) {
        val selectedUnit = adapter.items
            .filterIsInstance<UnitItem>()
            .firstOrNull { it.isSelected }
        onConfirm?.invoke(data.copy(composition = selectedUnit?.composition))
        dismiss()
    }

    private fun createAdapter(): BaseItemAdapter {
        val multiTypePool = MultiTypePool()
            .register(StateData::class.java, StateViewBinder())
            .register(FooterTextItem::class.java, FooterItemDelegate())
            .register(TextSelectable::class.java, TextSelectableBinder())
        // The adapter is declared first so that the span lookup and the decoration can read its
        // items.
        lateinit var adapter: BaseItemAdapter
        adapter = object : BaseItemAdapter(multiTypePool) {
            override fun isSelectable(): Boolean = false

            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                val clickedItem = items.getOrNull(position)

                // Clicking a row that is already selected does nothing.
                if (clickedItem is TextSelectable && clickedItem.isSelected) {
                    return
                }

                when (clickedItem) {
                    is GradeItem -> selectGrade(clickedItem.grade)
                    is VolumeItem -> selectVolume(clickedItem.volume)
                    is UnitItem -> selectUnit(clickedItem.composition.id)
                    is StateData -> fetchUnits()
                }
            }
        }

        val spanCount = 2
        val layoutManager = GridLayoutManager(requireContext(), spanCount).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val item = adapter.items.getOrNull(position)
                    // Header rows and state rows span both columns; selectable rows take one
                    // column each.
                    return if (item is FooterTextItem || item is StateData) 2 else 1
                }
            }
        }

        val decoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                val item = adapter.items.getOrNull(position)
                // Row heights are set here, each time offsets are computed: 44 dp for grade and
                // volume rows, 64 dp for unit rows, and full height for the state row.
                view.layoutParams = view.layoutParams.apply {
                    height = when (item) {
                        is GradeItem, is VolumeItem -> 44.dpToPx(view.context)
                        is UnitItem -> 64.dpToPx(view.context)
                        is FooterTextItem -> ViewGroup.LayoutParams.WRAP_CONTENT
                        is StateData -> ViewGroup.LayoutParams.MATCH_PARENT
                        else -> ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
                when (item) {
                    is FooterTextItem -> {
                        // The first header gets no top gap, so the list starts flush with the top.
                        val top = if (position == 0) 0 else 16
                        outRect.set(0, top.dpToPx(requireContext()), 0, 12.dpToPx(requireContext()))
                    }
                    is TextSelectable -> {
                        // The loop counts the rows of the same class directly before this one,
                        // which gives this row's index inside its block.
                        var countOfSameType = 0
                        for (i in position - 1 downTo 0) {
                            val otherItem = adapter.items.getOrNull(i) ?: break
                            if (otherItem::class.java != item::class.java) break
                            countOfSameType++
                        }
                        // The first column gets no start gap, and the first row of each block gets
                        // no top gap. For example, the third grade has a count of 2: 2 % 2 = 0
                        // gives a start of 0, and 2 ≥ 2 gives a top of 8 dp. The second grade has
                        // a count of 1, which gives a start of 9 dp and a top of 0.
                        val start = if (countOfSameType % layoutManager.spanCount == 0) 0 else 9
                        val top = if (countOfSameType < layoutManager.spanCount) 0 else 8
                        outRect.set(start.dpToPx(requireContext()), top.dpToPx(requireContext()), 0, 0)
                    }
                }
            }
        }

        viewBinding.recyclerView.apply {
            this.adapter = adapter
            this.layoutManager = layoutManager
            addItemDecoration(decoration)
        }
        return adapter
    }
}

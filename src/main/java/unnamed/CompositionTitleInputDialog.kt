/*
 * Collects a composition title in a dialog with two panes, a typed title or a pick from the unit
 * list, and isUnitInput decides which pane showInputType makes visible. onCreate reads the
 * starting data from the arguments. onViewCreated then picks the first pane and the preselected
 * unit, and wires the buttons. Each confirm button passes a changed copy of data to confirm, which
 * calls onTitleConfirm and then dismisses. The callbacks are plain fields rather than arguments,
 * so the companion show sets them on a new dialog or on one found by tag. The photo launcher sends
 * the picture to ocrImage and writes the returned text into the title box.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.camera.TakePhotoCameraActivity
import com.bramenia.android.metis.thoth.api.CompositionChatApi
import com.bramenia.android.metis.thoth.api.UnitComposition
import com.bramenia.android.metis.thoth.databinding.MetisThothDialogCompositionTitleInputBinding
import com.bramenia.android.metis.thoth.databinding.MetisThothPopupViewCompositionTitleInputBinding
import com.bramenia.android.metis.thoth.dialog.CompositionTitleInputData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Asks for the title of the essay about to be photographed for correction: typed (or read from a
 * photo of the title) or, when textbook units are offered, chosen from the unit list. Confirm hands
 * the new title to onTitleConfirm; skip closes the dialog and keeps the title as it was.
 */
class CompositionTitleInputDialog : DialogFragment() {

    /**
     * Assigned in onCreateView; the listeners and the photo callback all read it, so none of them
     * may run before the view exists.
     */
    private lateinit var binding: MetisThothDialogCompositionTitleInputBinding

    /**
     * Set only in onCreate; each confirm sends a copy, so this keeps the values the dialog was
     * opened with.
     */
    private var data = CompositionTitleInputData()
    /**
     * Held only in memory and not in the arguments, so a dialog rebuilt by the system has both
     * callbacks null until show sets them again.
     */
    private var onTitleConfirm: ((CompositionTitleInputData) -> kotlin.Unit)? = null
    private var onDismiss: (() -> kotlin.Unit)? = null

    private var isUnitInput = false
    /**
     * Compared by id in refreshUnits; null means nothing is picked, and the unit confirm then
     * refuses with a toast.
     */
    private var selectedUnit: UnitComposition? = null

    /**
     * Selection is not kept in the adapter: selectedUnit holds it, and the list is rebuilt
     * whenever it changes.
     */
    private val unitAdapter by lazy {
        object : BaseItemAdapter(MultiTypePool().register(CompositionTitleItem::class.java, CompositionTitleAdapter())) {
            override fun isSelectable() = false
            override fun isLoadMoreEnabled() = false
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // A position outside items, or an item of another type, is ignored.
                val item = items.getOrNull(position) as? CompositionTitleItem ?: return
                selectedUnit = item.composition
                // Rebuilding every item clears the selected flag on the previous choice.
                refreshUnits()
            }
        }
    }

    /** The title photo: its text is read on the server and put into the input box. */
    private val titlePhotoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data
            ?.getParcelableArrayListExtra<Uri>(TakePhotoCameraActivity.RESULT_URI_LIST)
            ?.firstOrNull()
        // A cancelled camera or a missing URI does nothing; of several URIs only the first is
        // read.
        if (result.resultCode != Activity.RESULT_OK || uri == null) return@registerForActivityResult
        lifecycleScope.launch {
            // Cancellation is rethrown so the coroutine ends with the lifecycle. Any other failure
            // shows a toast and yields null, which leaves the box untouched.
            val text = try {
                CompositionChatApi.ocrImage(requireContext(), uri).text
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ToastUtils.show(requireContext(), "识别失败，请重试")
                null
            }
            // A blank result keeps whatever was typed; otherwise the cursor goes to the end of the
            // new text.
            if (!text.isNullOrBlank()) {
                binding.textInputContainer.etInputText.setText(text)
                binding.textInputContainer.etInputText.setSelection(text.length)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the argument the dialog starts from default data.
        data = requireArguments().getParcelable<CompositionTitleInputData>(ARG_TITLE_DATA) ?: CompositionTitleInputData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MetisThothDialogCompositionTitleInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The unit pane opens first only when it was requested and there is at least one unit.
        isUnitInput = data.isUnitInput && data.unitCompositionList.isNotEmpty()
        // A unitId that matches no unit leaves nothing preselected.
        selectedUnit = data.unitCompositionList.firstOrNull { it.id == data.unitId }
        binding.textInputContainer.etInputText.setText(data.text)

        binding.unitInputContainer.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.unitInputContainer.recyclerView.adapter = unitAdapter

        // The menu switches between typing a title and choosing a unit; without units there is
        // nothing to switch to.
        binding.tvMenu.isVisible = data.unitCompositionList.isNotEmpty()
        binding.tvMenu.setOnClickListener { showInputTypeMenu(it) }

        binding.textInputContainer.btnCamera.setOnClickListener {
            TakePhotoCameraActivity.launch(requireActivity(), titlePhotoLauncher, "composition_title")
        }
        // Both skip buttons dismiss without calling onTitleConfirm; the onDismiss override still
        // runs.
        binding.textInputContainer.operationLayout.btnSkip.setOnClickListener { dismiss() }
        binding.unitInputContainer.operationLayout.btnSkip.setOnClickListener { dismiss() }
        binding.textInputContainer.operationLayout.btnConfirm.setOnClickListener {
            // Trimming makes a whitespace-only entry count as empty, e.g. " " becomes "" and shows
            // the toast.
            val text = binding.textInputContainer.etInputText.text?.toString()?.trim().orEmpty()
            if (text.isEmpty()) {
                ToastUtils.show(requireContext(), "请输入作文题目")
                return@setOnClickListener
            }
            // A typed title clears unitId, so the result never points at a unit it did not come
            // from.
            confirm(data.copy(text = text, unitId = null, isUnitInput = false))
        }
        binding.unitInputContainer.operationLayout.btnConfirm.setOnClickListener {
            val unit = selectedUnit
            if (unit == null) {
                ToastUtils.show(requireContext(), "请选择单元作文")
                return@setOnClickListener
            }
            // The unit's title becomes the text; a null title gives an empty string.
            confirm(data.copy(text = unit.title.orEmpty(), unitId = unit.id, isUnitInput = true))
        }
        showInputType()
    }

    private fun confirm(newData: CompositionTitleInputData) {
        // The confirm callback runs before dismiss, so callers see onTitleConfirm first and
        // onDismiss second.
        onTitleConfirm?.invoke(newData)
        dismiss()
    }

    private fun showInputTypeMenu(anchor: View) {
        val popupBinding = MetisThothPopupViewCompositionTitleInputBinding.inflate(layoutInflater)
        val popup = PopupWindow(
            popupBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        // The current pane is marked as selected in the menu.
        popupBinding.tvTextInput.isSelected = !isUnitInput
        popupBinding.tvUnitInput.isSelected = isUnitInput
        popupBinding.tvTextInput.setOnClickListener {
            isUnitInput = false
            showInputType()
            popup.dismiss()
        }
        popupBinding.tvUnitInput.setOnClickListener {
            isUnitInput = true
            showInputType()
            popup.dismiss()
        }
        popup.showAsDropDown(anchor)
    }

    /**
     * Runs once at start and again on each menu choice; entering the unit pane rebuilds the list
     * so the current selection is marked.
     */
    private fun showInputType() {
        binding.textInputContainer.root.isVisible = !isUnitInput
        binding.unitInputContainer.root.isVisible = isUnitInput
        binding.tvTitle.text = if (isUnitInput) "选择单元作文" else "输入作文题目"
        binding.tvMenu.text = if (isUnitInput) "输入题目" else "选择单元"
        if (isUnitInput) refreshUnits()
    }

    private fun refreshUnits() {
        // The label joins unit and title with a space and skips nulls, e.g. unit "U1" with title
        // "T" gives "U1 T", and a null unit gives "T".
        unitAdapter.setItems(data.unitCompositionList.map {
            CompositionTitleItem(it, listOfNotNull(it.unit, it.title).joinToString(" "), it.id == selectedUnit?.id)
        })
        unitAdapter.notifyDataSetChanged()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including confirm, skip and a dismissal from outside the
        // dialog.
        onDismiss?.invoke()
    }

    companion object {
        /**
         * The lookup in show finds an already-added dialog by this tag.
         */
        private const val TAG = "CompositionTitleInputDialog"
        private const val ARG_TITLE_DATA = "ARG_TITLE_DATA"

        /** A dialog restored with its activity is handed the new callbacks instead of a second one being shown. */
        fun show(
            fragmentManager: FragmentManager,
            data: CompositionTitleInputData,
            onTitleConfirm: (CompositionTitleInputData) -> kotlin.Unit,
            onDismiss: () -> kotlin.Unit,
        ) {
            (fragmentManager.findFragmentByTag(TAG) as? CompositionTitleInputDialog ?: CompositionTitleInputDialog().apply {
                // The data travels in the arguments, so a rebuilt dialog reads it again in
                // onCreate.
                arguments = Bundle().apply { putParcelable(ARG_TITLE_DATA, data) }
                show(fragmentManager, TAG)
            }).apply {
                // The callbacks are replaced on every call, whether the dialog was new or found.
                this.onTitleConfirm = onTitleConfirm
                this.onDismiss = onDismiss
            }
        }
    }
}

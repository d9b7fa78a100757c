/*
 * Shows a bottom sheet listing the materials arranged for one homework, and opens a material when
 * its list item is handled. The companion's show stores the homework id in the fragment arguments;
 * init reads it back, wires the RecyclerView and starts loadMaterials. loadMaterials fetches the
 * arrangement, resolves each entry against either the library map or the self-upload map, and
 * pushes the result through MaterialListAdapter.updateData2. The same adapter also shows a loading
 * item before the request and a failure item if it throws. Library materials open a read-only
 * detail page by id, while uploaded files are sent by extension through FileType to an image
 * preview, the replay screen or a chain of document previewers.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bramenia.android.metis.imagePreview.ImagePreviewBuilder
import com.bramenia.android.metis.previewdoc.FileOpener
import com.bramenia.android.metis.stateview.StateData
import com.bramenia.android.metis.thoth.R
import com.bramenia.android.metis.thoth.api.CompositionChatApi
import com.bramenia.android.metis.thoth.api.LibraryMaterial
import com.bramenia.android.metis.thoth.databinding.MetisThothDialogCompostionMaterialListBinding
import com.bramenia.android.metis.video.activity.FullScreenReplayActivity
import kotlin.Unit
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class CompositionMaterialListDialog: BaseBottomSheetDialogFragment<Unit>() {

    companion object Launcher {

        fun show(
            fragmentManager: FragmentManager,
            homeworkId: String
        ) {
            val dialogFragment = CompositionMaterialListDialog()
            dialogFragment.arguments = Bundle().apply {
                // The key must match the one homeworkId reads back.
                putString("arg_homework_id", homeworkId)
            }
            dialogFragment.show(fragmentManager, "CompositionMaterialListBottomSheetDialog")
        }

        fun openMaterialDetail(context: Context, materialId: String) {
            CorrectionEditRouter.openGeneralShare(
                ActivityUtils.getActivity(context),
                null,
                buildDetailUrl(materialId),
                true,
                true
            )
        }

        private fun buildDetailUrl(materialId: String): String {
            // The id is inserted as given, so materialId 42 gives the base URL followed by
            // /teacher-h5/#/material-detail?materialId=42&readOnly=1.
            return "${HostConfig.thothBaseUrl}/teacher-h5/#/material-detail?materialId=$materialId&readOnly=1"
        }
    }

    /**
     * Lazy, so createContentView and init share the one inflated view tree.
     */
    private val binding by lazy { MetisThothDialogCompostionMaterialListBinding.inflate(layoutInflater) }
    private val adapter by lazy { MaterialListAdapter() }
    /**
     * A missing argument becomes an empty string rather than null, so loadMaterials always
     * receives a non-null id.
     */
    private val homeworkId by lazy { arguments?.getString("arg_homework_id").orEmpty() }

    override fun init(dialogView: View) {
        binding.btnClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.rvCompositionMaterialList.layoutManager = LinearLayoutManager(context)
        binding.rvCompositionMaterialList.adapter = adapter
        loadMaterials(homeworkId)
        DefaultPage.onMaterialListShown(homeworkId)
    }

    override fun createContentView(dialog: BottomSheetDialog): View = binding.root

    override fun getContentHeight(): Int {
        val height = requireActivity().windowManager.defaultDisplay.height
        // Integer math multiplies before dividing, so an 812 px display gives 502 px and a 2000 px
        // display gives 1236 px (1004000 / 812, truncated).
        return height * 502 / 812
    }

    /**
     * Uses the same value as the content height.
     */
    override fun getPeekHeight(): Int = getContentHeight()

    fun loadMaterials(homeworkId: String) {
        flow {
            val response = CompositionChatApi.getHomeworkArrangeMaterials(homeworkId)
            emit(response)
        }.onStart {
            // Runs before the request, replacing whatever is listed with a single loading item.
            adapter.updateData2(listOf(LoadingStateData()))
        }.onEach { response ->
            val data = response.materials.mapNotNull { material ->
                if (material.fromLibrary) {
                    // Each material is looked up by id in the map its fromLibrary flag selects. A
                    // null map or a missing id drops that material through mapNotNull, and the
                    // remaining items keep the order of response.materials.
                    response.libraryMaterialMap?.get(material.id)
                } else {
                    response.selfUploadMaterialMap?.get(material.id)
                }
            }
            adapter.updateData2(data)
            // Scrolls back to the top so a reload shows the first material.
            binding.rvCompositionMaterialList.scrollToPosition(0)
        }.catchError {
            // An error from the request or the mapping replaces the list with one failure item.
            adapter.updateData2(listOf(LoadFailStateData()))
        }.launchIn(lifecycleScope)
    }

    class MaterialListAdapter: BaseItemAdapter(
        MultiTypePool()
            .register(LibraryMaterial::class.java, LibraryMaterialViewBinder())
            .register(SelfUploadMaterial::class.java, SelfUploadMaterialViewBinder())
            .register(StateData::class.java, StateViewBinder())
    ) {

        override fun onItemBound(host: View, holder: RecyclerView.ViewHolder, position: Int) {
            val data = items[position]
            // Library materials open the read-only detail page and uploaded files go through
            // FileType.openFile. State items match no branch and are ignored.
            when (data) {
                is LibraryMaterial -> {
                    Launcher.openMaterialDetail(host.context, data.id)
                }

                is SelfUploadMaterial -> {
                    // The host's context must be a FragmentActivity for this cast to succeed.
                    FileType.openFile(host.context as FragmentActivity, data.url, data.fileType)
                }
            }
        }

        fun updateData2(newList: List<BaseData>) {
            // The diff is computed against the current items before setItems replaces them, then
            // dispatched, so the notifications describe the change from the old list to the new
            // one.
            val diff = DiffUtil.calculateDiff(object : ItemDiffCallback(this@MaterialListAdapter, newList) {
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val oldItem = oldList[oldItemPosition]
                    val newItem = newList[newItemPosition]
                    // Two materials of the same class count as the same item when their ids match,
                    // so a refreshed material with changed fields is updated in place rather than
                    // removed and reinserted. Other pairs, such as state items, use the base rule.
                    if (oldItem is LibraryMaterial && newItem is LibraryMaterial) {
                        return oldItem.id == newItem.id
                    } else if (oldItem is SelfUploadMaterial && newItem is SelfUploadMaterial) {
                        return oldItem.id == newItem.id
                    }
                    return super.areItemsTheSame(oldItemPosition, newItemPosition)
                }
            })
            setItems(newList)
            diff.dispatchUpdatesTo(this)
        }
    }

    /**
     * iconResId is null only for IMAGE. Most constants use the default open, while VIDEO, AUDIO
     * and IMAGE override it.
     */
    enum class FileType(val iconResId: Int?) {
        DOC(R.drawable.metis_thoth_composition_material_file_icon_word),
        PPT(R.drawable.metis_thoth_composition_material_file_icon_ppt),
        PDF(R.drawable.metis_thoth_composition_material_file_icon_pdf),
        XLS(R.drawable.metis_thoth_composition_material_file_icon_excel),
        ZIP(R.drawable.metis_thoth_composition_material_file_icon_zip),
        VIDEO(R.drawable.metis_thoth_composition_material_file_icon_video) {
            override fun open(activity: FragmentActivity, url: String, extension: String) {
                launchReplay(activity, url)
            }
        },
        AUDIO(R.drawable.metis_thoth_composition_material_file_icon_audio) {
            override fun open(activity: FragmentActivity, url: String, extension: String) {
                launchReplay(activity, url)
            }
        },
        IMAGE(null) {
            override fun open(activity: FragmentActivity, url: String, extension: String) {
                // Parses the URL and shows it in an image preview instead of trying the document
                // previewers.
                ImagePreviewBuilder.create(activity)
                    .image(Uri.parse(url))
                    .show()
            }
        },
        UNKNOWN(R.drawable.metis_thoth_composition_material_file_icon_unknown);

        companion object {

            fun fromExtension(extension: String?): FileType {
                // Matching ignores case, so "PDF" gives PDF, and null or any unlisted extension
                // gives UNKNOWN. The literal "audio" maps to VIDEO, while m4a, mp3 and wav map to
                // AUDIO.
                return when (extension?.lowercase()) {
                    "docx", "doc" -> DOC
                    "pptx", "ppt" -> PPT
                    "pdf" -> PDF
                    "xlsx", "xls", "xlt" -> XLS
                    "zip", "rar", "7z" -> ZIP
                    "jpg", "png", "jpeg", "bmp", "gif", "webp" -> IMAGE
                    "mp4", "mkv", "mpe", "mpeg", "mpg", "wmv", "avi", "flv", "mov", "rmvb", "rm",
                    "f4v", "3gp", "vob", "mav", "swf", "divx",
                    "asf", "audio" -> {
                        VIDEO
                    }
                    "m4a", "mp3", "wav" -> AUDIO
                    else -> UNKNOWN
                }
            }

            fun openFile(
                activity: FragmentActivity,
                url: String?,
                extension: String?
            ) {
                // Returns without feedback when either value is null or empty, so nothing opens
                // and no toast appears.
                if (url.isNullOrEmpty() || extension.isNullOrEmpty()) {
                    return
                }
                // The extension is passed on as given, not lowercased.
                fromExtension(extension).open(activity, url, extension)
            }
        }

        open fun open(
            activity: FragmentActivity,
            url: String,
            extension: String
        ) {
            // List order sets priority: PdfOpener is tried first and FileOpener last.
            val previewers = listOf(
                PdfOpener(),
                FilePreviewOpener(),
                FileOpener()
            )
            // Runs on the activity's lifecycleScope, so the attempt is cancelled with the
            // activity. The toast is reached only after all three previewers report failure.
            activity.lifecycleScope.launch {
                // Try each previewer in turn; the first one that succeeds ends the attempt.
                for (previewer in previewers) {
                    val success = previewer.previewFile(activity, url, extension)
                    if (success) {
                        return@launch
                    }
                }
                ToastUtils3.showToast(activity, "打开文件失败!")
            }
        }

        fun launchReplay(activity: FragmentActivity, url: String) {
            val intent = Intent(activity, FullScreenReplayActivity::class.java).apply {
                // VIDEO and AUDIO both use this path, passing the URL inside
                // FullScreenMp4ReplayData under the replayData extra.
                val data = FullScreenMp4ReplayData(url, "")
                putExtra("replayData", data)
            }
            activity.startActivity(intent)
        }
    }
}

/*
 * Photographs the pages of a composition and sends them, with a typed title or a unit id, to
 * CorrectCompositionLoadingActivity for correction. start() turns an optional question into
 * CompositionTitleInputData and puts it in the intent with a photo limit, a crop flag and an
 * optional phase id; lazy properties read these extras back. titleData is a MutableStateFlow
 * holding the current title: the title dialog writes to it, and a collector started in
 * setupLayerContainer updates the header item of the thumbnail list. resetCapture hands the photos
 * to the loading screen through launcher, and a RESULT_OK from that screen finishes this activity.
 */
package com.bramenia.android.metis.thoth.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bramenia.android.metis.camera.BaseTakePhotoCameraActivity
import com.bramenia.android.metis.thoth.api.WritingTypeNew
import com.bramenia.android.metis.thoth.databinding.MetisThothCompositionCameraAddQuestionItemBinding
import com.bramenia.android.metis.thoth.databinding.MetisThothCompositionCameraTakePhotoLayerBinding
import com.bramenia.android.metis.thoth.dialog.CompositionTitleInputData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.AppContainer
import unnamed.BaseItemAdapter
import unnamed.CheckableItem
import unnamed.ClassDataRepository
import unnamed.CompositionTitleInputDialog
import unnamed.FontUtils
import unnamed.FontWeight
import unnamed.FrogLoggerProvider
import unnamed.ItemDelegate
import unnamed.ActivityLifecycleTracker
import unnamed.MultiTypePool

class CorrectCompositionCameraActivity : BaseTakePhotoCameraActivity() {
    companion object {
        fun start(
            activity: FragmentActivity,
            question: CompositionQuestion? = null,
            isPrimarySchoolUser: Boolean = ClassDataRepository.isPrimaryStudent(),
            phaseId: Int? = null,
        ) {
            // A text question gives a typed title with isUnitInput false, and an id question gives
            // a unit id with isUnitInput true. With no question, isUnitInput follows
            // isPrimarySchoolUser, so a primary-school user is put in unit mode with no unitId.
            val data = when (question) {
                is CompositionQuestion.TextQuestion -> {
                    CompositionTitleInputData(
                        question.question,
                        isUnitInput = false,
                        isPrimarySchoolUser = isPrimarySchoolUser,
                    )
                }
                is CompositionQuestion.IdQuestion -> {
                    CompositionTitleInputData(
                        unitId = question.id,
                        isUnitInput = true,
                        isPrimarySchoolUser = isPrimarySchoolUser,
                    )
                }
                else ->
                    CompositionTitleInputData(
                        isUnitInput = isPrimarySchoolUser,
                        isPrimarySchoolUser = isPrimarySchoolUser,
                    )
            }
            val intent =
                Intent(activity, CorrectCompositionCameraActivity::class.java)
            intent.putExtra("arg_title_data", data)
            // The lazy pictureCount falls back to 5 only when this extra is missing, so activities
            // opened through start() allow 6 photos.
            intent.putExtra("arg_picture_count", 6)
            intent.putExtra("arg_crop_enable", true)
            intent.putExtra("is_primary_school_user", isPrimarySchoolUser)
            // The phase id is written only when it is non-null, because the phaseId property uses
            // hasExtra to tell a missing id apart from a real value.
            if (phaseId != null) {
                intent.putExtra("phase_id", phaseId)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * titleExist is a var because the titleData collector changes it in place and then asks for a
     * partial rebind, without replacing the item.
     */
    data class HeaderData(
        var titleExist: Boolean,
        val onClickTitle: () -> Unit
    ) : CheckableItem()

    class HeaderAdapter : ItemDelegate<HeaderData, HeaderAdapter.ViewHolder>() {

        companion object {
            const val PAYLOAD_TITLE = "PAYLOAD_TITLE"
        }

        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ViewHolder {
            return ViewHolder(
                MetisThothCompositionCameraAddQuestionItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }

        override fun bind(
            holder: ViewHolder,
            data: HeaderData,
            position: Int,
            isSelected: Boolean,
            isEnable: Boolean
        ) {
            with(holder.viewBind) {
                // Only one of the two containers is visible at a time, and both get the same click
                // listener, so a tap opens the title dialog whichever state is shown.
                titleExistContainer.isVisible = data.titleExist
                titleNotExistContainer.isVisible = !data.titleExist
                listOf(titleExistContainer, titleNotExistContainer).forEach {
                    it.setOnClickListener { onTitleClick(data, it) }
                }
            }
        }

        override fun partialBind(
            holder: ViewHolder,
            data: HeaderData,
            position: Int,
            isSelected: Boolean,
            isEnable: Boolean,
            payload: List<Any>
        ) {
            // Only the PAYLOAD_TITLE payload is handled here. Partial binds with any other payload
            // leave the views unchanged.
            if (PAYLOAD_TITLE in payload) {
                holder.viewBind.titleExistContainer.isVisible = data.titleExist
                holder.viewBind.titleNotExistContainer.isVisible = !data.titleExist
            }
        }

        private fun onTitleClick(data: HeaderData, view: View) {
            data.onClickTitle.invoke()
        }

        class ViewHolder(val viewBind: MetisThothCompositionCameraAddQuestionItemBinding) :
            RecyclerView.ViewHolder(viewBind.root)
    }

    sealed class CompositionQuestion {
        class TextQuestion(val question: String) : CompositionQuestion()
        class IdQuestion(val id: Long) : CompositionQuestion()
    }

    override fun resetCapture() {
        // ELEMENTARY_NARRATIVE is chosen only for a primary-school user with no unit id. For
        // example, a primary user who typed a title sends that text with this type, while an id
        // question with id 42 sends unitId "42" with a null type.
        val writingType = if (titleData.value.isPrimarySchoolUser && titleData.value.unitId == null) {
            WritingTypeNew.ELEMENTARY_NARRATIVE
        } else {
            null
        }
        if (titleData.value.isUnitInput) {
            startLoading(
                getPhotoUris(),
                null,
                titleData.value.unitId?.toString(),
                writingType
            )
        } else {
            startLoading(
                getPhotoUris(),
                titleData.value.text,
                null,
                writingType
            )
        }
    }

    /**
     * The overridden check narrows the history entry set in setupLayerContainer, so it hides once
     * any photo exists or the history feature is off.
     */
    override fun updateTitleVisibility() {
        super.updateTitleVisibility()
        // 只有还没有照片的时候显示
        galleryLayerBinding.ivHistory.isVisible = getPhotoUris().isEmpty() && AppContainer.isHistoryEntryEnabled()
    }

    /**
     * Assigned in setupLayerContainer. Every getter override below reads it, so none of them may
     * run before that method does.
     */
    private lateinit var galleryLayerBinding: MetisThothCompositionCameraTakePhotoLayerBinding

    private val pictureCount by lazy { intent.getIntExtra("arg_picture_count", 5) }

    private val cropEnable by lazy { intent.getBooleanExtra("arg_crop_enable", true) }

    /**
     * A missing extra yields an empty CompositionTitleInputData, and setupLayerContainer then
     * opens the title dialog straight away.
     */
    private val titleData by lazy {
        intent.getParcelableExtra<CompositionTitleInputData>("arg_title_data")
            .let { MutableStateFlow(it ?: CompositionTitleInputData()) }
    }

    private val phaseId by lazy {
        // Evaluates to null when the extra is absent, so the 0 default is never returned for a
        // missing id.
        intent.takeIf { it.hasExtra("phase_id") }
            ?.getIntExtra("phase_id", 0)
    }

    /**
     * Registered while the activity is being constructed, which the Activity Result API requires
     * to happen before the activity is started.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        finishOnOk(it)
    }

    private val eventTracker by lazy {
        FrogLoggerProvider.createLogger()
    }

    private fun finishOnOk(it: ActivityResult) {
        // Any other result code keeps the camera open, so the user can keep taking photos after
        // backing out of loading.
        if (it.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    private fun onHistoryClick(view: View) {
        // Logs the click before opening history, passing on the phase id, which may be null.
        eventTracker.withValues(
            "/click/Essaycorrection/CorrectionHistory"
        )
        CorrectCompositionHistoryActivity.start(this, phaseId)
    }

    override val isCropEnabled get() = cropEnable

    override val finishButton: View get() = galleryLayerBinding.tvConfirm

    override val cameraContainer: ConstraintLayout get() = galleryLayerBinding.root

    override val thumbnailRecycler: RecyclerView get() = galleryLayerBinding.pictureGallery

    override val headerAdapter: BaseItemAdapter get() = adapter

    override val maxPhotoCount get() = pictureCount

    override fun getRotatableViews(): List<View> =
        listOf(galleryLayerBinding.ivHistory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Notifies the tracker before super.onCreate runs. In onResume the order is reversed, with
        // the tracker notified after super.
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }

    override fun setupLayerContainer(layerContainer: ConstraintLayout) {
        // Inflated before super.setupLayerContainer, because the overridden container, button and
        // recycler getters read this binding.
        galleryLayerBinding =
            MetisThothCompositionCameraTakePhotoLayerBinding.inflate(
                layoutInflater,
                layerContainer,
                false
            )
        super.setupLayerContainer(layerContainer)
        viewBind.tvTitle.text = "拍作文"
        viewBind.cameraPostureTips.tvTip.apply {
            FontUtils.setFontWeight(this, FontWeight.Bold)
        }

        // Posture tips start hidden, and scheduleCaptureTips controls when they appear.
        setPostureTipsVisible(false)

        // With no title yet, or with the title dialog restored along with the activity, the title
        // dialog opens first and capture tips wait until it is dismissed; otherwise tips are
        // scheduled at once.
        if (titleData.value.isEmpty || supportFragmentManager.fragments.any { it is CompositionTitleInputDialog }) {
            showTitleDialog()
        } else {
            scheduleCaptureTips()
        }
        // A StateFlow hands its current value to a new collector at once, so this runs once
        // immediately and again after every title change. Because it is tied to lifecycleScope,
        // collection stops when the activity is destroyed.
        titleData.onEach {
            val header = adapter.getItems().firstOrNull() as? HeaderData
            if (header != null) {
                header.titleExist = !it.isEmpty
                adapter.notifyItemChanged(0, HeaderAdapter.PAYLOAD_TITLE)
            }
        }.launchIn(lifecycleScope)
        // Set here without checking photos. Later calls to updateTitleVisibility also take the
        // photo count into account.
        galleryLayerBinding.ivHistory.isVisible = AppContainer.isHistoryEntryEnabled()
        galleryLayerBinding.ivHistory.setOnClickListener(this::onHistoryClick)
    }

    override fun onBackPressed() {
        // Copies REQUEST_ACTION from the launching intent into the cancelled result, and the value
        // is null when the caller did not set one.
        val intent =
            Intent()
        intent.putExtra(
            "REQUEST_ACTION",
            this.intent.getStringExtra("REQUEST_ACTION")
        )
        setResult(Activity.RESULT_CANCELED, intent)
        super.onBackPressed()
    }

    private fun showTitleDialog() {
        setTitleLayerVisible(true)
        // Confirming writes to titleData, which the collector turns into a header refresh. The
        // trailing callback schedules the capture tips and brings the camera layer back.
        CompositionTitleInputDialog.show(
            supportFragmentManager,
            titleData.value,
            onTitleConfirm = {
                titleData.value = it
            }
        ) {
            scheduleCaptureTips()
            setTitleLayerVisible(false)
        }
    }

    private fun setTitleLayerVisible(visible: Boolean) {
        // The camera layer and the title dialog exclude each other. The title text stays visible
        // while the dialog is shown, or while no photo has been taken yet.
        viewBind.layerContainer.isVisible = !visible
        viewBind.tvTitle.text = if (visible) {
            "作文题"
        } else {
            "拍作文"
        }
        viewBind.tvTitle.isVisible = visible || getPhotoUris().isEmpty()
    }

    /**
     * A single header item with selection turned off. Tapping it reopens the title dialog, which
     * is how the user edits the title after capture has started.
     */
    private val adapter by lazy {
        object : BaseItemAdapter(
            MultiTypePool().register(
                HeaderData::class.java,
                HeaderAdapter()
            )
        ) {
            override fun isSelectable() = false

            // Disable selecting action
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, adapterPosition: Int) {
            }
        }.apply {
            setItems(
                listOf(
                    HeaderData(!titleData.value.isEmpty) {
                        showTitleDialog()
                    }
                )
            )
        }
    }

    private fun startLoading(
        uriList: List<Uri>,
        title: String?,
        unitId: String?,
        writingType: WritingTypeNew?
    ) {
        // Passing launcher sends the loading screen's result back to finishOnOk.
        CorrectCompositionLoadingActivity.launch(
            this,
            uriList,
            title,
            unitId,
            writingType,
            launcher,
            phaseId = phaseId
        )
    }
}

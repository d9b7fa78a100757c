/*
 * Collects an essay outline as four text fields or as a single photo in a bottom-sheet dialog,
 * then submits it through CompositionChatApi. The draft lives in the activity-scoped chat view
 * model, so it outlasts this dialog. createContentView inflates the binding and builds the
 * voice-input helper, and init then calls initViews, which relies on both. Every text edit or mode
 * switch goes through updateConfirmState, which saves the draft and enables or disables confirm.
 * Confirm either submits the text, or uploads the photo first and submits only its URL; a non-null
 * result is handed to the chat view model and the dialog closes.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bramenia.android.metis.camera.TakePhotoCameraActivity
import com.bramenia.android.metis.imagePreview.ImagePreviewBuilder
import com.bramenia.android.metis.thoth.api.CompositionChatApi
import com.bramenia.android.metis.thoth.databinding.MetisThothDialogCompostionOutlineBinding
import com.bramenia.android.metis.thoth.dialog.VoiceInputHelper
import com.bramenia.android.metis.thoth.mvvm.helper.CompositionLogHelper
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.Unit
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class CompositionOutlineDialog : BaseBottomSheetDialogFragment<Unit>() {
    companion object {
        /**
         * Passes the flag through the fragment arguments bundle, which the framework restores when
         * it recreates the fragment; "CompositionOutlineDialog" is the fragment tag.
         */
        fun show(
            fragmentManager: FragmentManager,
            isDefaultAudioInput: Boolean,
        ) {
            CompositionOutlineDialog()
                .apply {
                    arguments =
                        Bundle().apply {
                            putBoolean(KEY_IS_DEFAULT_AUDIO_INPUT, isDefaultAudioInput)
                        }
                }.show(fragmentManager, "CompositionOutlineDialog")
        }

        private const val KEY_IS_DEFAULT_AUDIO_INPUT = "is_default_audio_input"
    }

    private lateinit var binding: MetisThothDialogCompostionOutlineBinding

    /**
     * Read once on first access; if there are no arguments it falls back to false.
     */
    private val isDefaultAudioInput by lazy {
        arguments?.getBoolean(KEY_IS_DEFAULT_AUDIO_INPUT) ?: false
    }
    /**
     * The three view models are scoped to the host activity, so the draft and chat state are
     * shared with it and kept between dialog instances.
     */
    private val compositionLogHelper by activityViewModels<CompositionLogHelper>()
    private val outlineViewModel by activityViewModels<ToggleViewModel>()
    private val chatViewModel by activityViewModels<CompositionChatViewModel>()
    private lateinit var voiceInputHandler: VoiceInputHelper
    /**
     * The chosen photo; null means there is none, and in image mode that keeps confirm disabled.
     */
    private var imageUri: Uri? = null

    private val screenHeight by lazy { requireActivity().windowManager.defaultDisplay.height }
    /**
     * Space below the visible bottom of etArticleContent, evaluated on first access and then
     * cached; for example a 2400 screen with the field ending at 1500 gives 900.
     */
    private val remainingHeight: Int by lazy {
        val pos = Rect()
        binding.textInputContainer.etArticleContent.getGlobalVisibleRect(pos)
        screenHeight - pos.bottom
    }
    /**
     * Registered as a property initializer, so it exists before the fragment starts; a non-OK
     * result or an empty URI list changes nothing.
     */
    private val imagePickerLauncher =
        registerForActivityResult(IntentResultContract()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val uriList =
                    result.data?.getParcelableArrayListExtra<Uri>("RESULT_URI_LIST")
                uriList?.firstOrNull()?.let { uri ->
                    imageUri = uri
                    // Switching mode here also saves the new imageUri into the draft and enables
                    // confirm before the image loads.
                    showImageInput()
                    loadImage(uri)
                }
            }
        }

    private fun initViews() {
        compositionLogHelper.logUrl("/expose/CompositionTutorship/CompositionOutlineInput")
        // Restores the draft before any text watcher is attached. Otherwise the first setText
        // would trigger saveInput, which would overwrite the stored fields with the still-empty
        // ones before they are read.
        restoreInput()
        with(binding) {
            btnClose.setOnClickListener { dismissDialog() }
            with(binding.imageInputContainer) {
                btnKeyboard.setOnClickListener { showTextInput() }
            }
            // Both camera buttons, the text-mode one and the image-mode one, open the same camera
            // activity with the same launcher.
            listOf(
                textInputContainer.btnCamera,
                imageInputContainer.btnCamera,
            ).forEach {
                it.setOnClickListener {
                    compositionLogHelper
                        .addParam("pictureprocress", 1)
                        .logUrl("/click/CompositionTutorship/Picture")
                    TakePhotoCameraActivity.start(requireActivity(), imagePickerLauncher)
                }
            }
            binding.btnConfirm.setOnClickListener {
                // submitway is 1 for a photo submission and 0 for text.
                compositionLogHelper
                    .addParam("submitway", if (isImageMode) 1 else 0)
                    .logUrl("/click/CompositionTutorship/CompositionOutlineSubmit")
                // A cold flow, so the network calls only run once launchIn starts collecting in
                // the fragment's lifecycle scope.
                flow {
                    // In text mode the draft is sent as it is, with imageUrl forced to null.
                    if (isImageMode.not()) {
                        emit(
                            CompositionChatApi.submitOutline(
                                chatViewModel.chatId.value,
                                chatViewModel.inputState.copy(
                                    imageUrl = null,
                                ),
                            ),
                        )
                    } else {
                        // In image mode the photo is uploaded first and its URL stored in the
                        // draft. The submission is then built from that URL alone, with no text
                        // fields.
                        chatViewModel.inputState =
                            chatViewModel.inputState.copy(
                                imageUrl =
                                    CompositionChatApi
                                        .uploadImage(
                                            requireContext(),
                                            imageUri!!,
                                        ).url,
                            )
                        emit(
                            CompositionChatApi.submitOutline(
                                chatViewModel.chatId.value,
                                InputState(
                                    imageUrl = chatViewModel.inputState.imageUrl,
                                ),
                            ),
                        )
                    }
                }.onStart {
                    // The loading dialog covers the whole request, and onCompletion hides it
                    // whether the flow ends normally or with an error.
                    activity?.showLoadingDialog()
                }.onCompletion {
                    activity?.dismissLoadingDialog()
                }.catchError()
                    .onEach {
                        val data = it.result
                        // A null result is treated as a failure and shown as a toast, leaving the
                        // dialog open so the user can retry.
                        if (data != null) {
                            chatViewModel.onSentenceAdded(data)
                            dismissDialog()
                        } else {
                            it.showErrorToast(requireContext())
                        }
                    }.launchIn(lifecycleScope)
            }
        }
        val editTextList =
            with(binding.textInputContainer) {
                listOf(
                    etArticleMeaning,
                    etArticleType,
                    etArticleCentralIdea,
                    etArticleContent,
                )
            }
        editTextList.forEach {
            // Each field is hooked to voice input, which starts in audio mode when the dialog was
            // opened with that flag.
            voiceInputHandler.bindEditText(it, isDefaultAudioInput)
            it.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                        // ignore
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                        // ignore
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Every edit saves the full draft and re-evaluates whether confirm is
                        // allowed.
                        updateConfirmState()
                    }
                },
            )
        }
        // Sets the initial button state, since restoring text happened before the watchers
        // existed.
        updateConfirmState()
    }

    /**
     * The mode is not stored anywhere; it is whichever container is currently visible.
     */
    private val isImageMode: Boolean
        get() = binding.imageInputContainer.root.visibility == View.VISIBLE

    private fun loadImage(data: Uri): CustomTarget<Drawable> =
        Glide
            .with(binding.imageInputContainer.imageInput)
            .asDrawable()
            .load(data)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(
                object : CustomTarget<Drawable>() {
                    @SuppressLint("ClickableViewAccessibility")
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?,
                    ) {
                        binding.imageInputContainer.imageInput.setImageDrawable(resource)
                        // Sizes the image container to the photo's aspect ratio; a 3000×4000 photo
                        // in a 1000-wide view gives a ratio of 1.333 and a height of 1333.
                        val ratio = resource.intrinsicHeight.toFloat() / resource.intrinsicWidth
                        val targetHeight = ratio * binding.imageInputContainer.imageInput.width
                        with(binding.imageInputContainer.imageInput.parent as ViewGroup) {
                            layoutParams.height = targetHeight.toInt()
                            // Reassigning layoutParams makes the view request a new layout with
                            // the changed height.
                            layoutParams = layoutParams
                        }
                        binding.imageInputContainer.imageInput.setOnTouchListener(ImageTouchListener())
                        binding.imageInputContainer.imageInput.setOnDoubleTapListener(
                            ImageDoubleTapListener(data),
                        )
                        // Posted so the scale is computed after the resized container has been
                        // laid out.
                        binding.imageInputContainer.imageInput.post {
                            applyInitialScale(resource)
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                },
            )

    /**
     * Computes the scale that makes the photo's width match the view width, then sets the supp
     * matrix to that target divided by the X scale the display matrix already applies. For a
     * 1000-wide view and a 2000-wide photo the target is 0.5, and if the display matrix already
     * holds 0.25 the supp scale becomes 2.
     */
    private fun applyInitialScale(resource: Drawable) {
        val matrix = Matrix()
        binding.imageInputContainer.imageInput.getDisplayMatrix(matrix)
        val scaleFactor =
            binding.imageInputContainer.imageInput.width
                .toFloat() / resource.intrinsicWidth
        val initialMatrixValues = FloatArray(9)
        matrix.getValues(initialMatrixValues)
        val initialScale = initialMatrixValues[Matrix.MSCALE_X]
        binding.imageInputContainer.imageInput.setSuppMatrix(
            Matrix().apply {
                postScale(scaleFactor / initialScale, scaleFactor / initialScale)
            },
        )
    }

    /**
     * A single tap opens a full-screen preview of the photo; double taps are consumed and do
     * nothing more.
     */
    private inner class ImageDoubleTapListener(
        private val uri: Uri,
    ) : GestureDetector.OnDoubleTapListener {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            ImagePreviewBuilder.create(requireActivity()).image(uri).show()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean = true

        override fun onDoubleTapEvent(e: MotionEvent): Boolean = true
    }

    private inner class ImageTouchListener : View.OnTouchListener {
        /**
         * Needs the fragment to be attached, because context is force-unwrapped when the listener
         * is created.
         */
        private val scaleDetector = ScaleGestureDetector(context!!, ScaleListener())

        override fun onTouch(
            v: View?,
            event: MotionEvent,
        ): Boolean {
            // The scale detector sees the event first; the attacher gets every event, pinches
            // included, and zooms the image itself (it pans only while no pinch is in progress).
            scaleDetector.onTouchEvent(event)
            binding.imageInputContainer.imageInput.attacher
                .onTouch(v, event)
            // Returning true makes the view consume every touch event.
            return true
        }

        private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // Accepts a scale step only when the factor is a finite number.
                return !detector.scaleFactor.isNaN() && !detector.scaleFactor.isInfinite()
            }
        }
    }

    /**
     * Copies the saved draft back into the fields, the photo and the mode.
     */
    private fun restoreInput() {
        binding.textInputContainer.apply {
            etArticleMeaning.setText(chatViewModel.inputState.meaning)
            etArticleType.setText(chatViewModel.inputState.articleType)
            etArticleCentralIdea.setText(chatViewModel.inputState.centralIdea)
            etArticleContent.setText(chatViewModel.inputState.content)
        }
        // imageUri is restored before showImageInput, because that call saves the draft again and
        // would otherwise store a null photo.
        imageUri = chatViewModel.inputState.imageUri
        if (imageUri != null) {
            loadImage(imageUri!!)
        }
        if (chatViewModel.inputState.isImageMode) {
            showImageInput()
        }
    }

    /**
     * Saves first, then enables confirm. In image mode a photo is required; in text mode at least
     * one field must hold a non-whitespace character, so "  x" in any field is enough but only
     * spaces is not.
     */
    private fun updateConfirmState() {
        saveInput()
        binding.btnConfirm.isEnabled =
            if (isImageMode) {
                imageUri != null
            } else {
                val editTextList =
                    with(binding.textInputContainer) {
                        listOf(
                            etArticleMeaning,
                            etArticleType,
                            etArticleCentralIdea,
                            etArticleContent,
                        )
                    }
                editTextList.any {
                    it.text.isNullOrBlank().not()
                }
            }
    }

    private fun saveInput() {
        binding.textInputContainer.apply {
            // Replaces the whole draft on each call rather than updating single fields.
            chatViewModel.inputState =
                InputState(
                    meaning = etArticleMeaning.text?.toString(),
                    articleType = etArticleType.text?.toString(),
                    centralIdea = etArticleCentralIdea.text?.toString(),
                    content = etArticleContent.text?.toString(),
                    imageUri = imageUri,
                    isImageMode = isImageMode,
                )
        }
    }

    /**
     * Visibility drives isImageMode, so updateConfirmState has to run after the swap to save and
     * check against the new mode.
     */
    private fun showImageInput() {
        binding.textInputContainer.root.visibility = View.GONE
        binding.imageInputContainer.root.visibility = View.VISIBLE
        updateConfirmState()
    }

    private fun showTextInput() {
        binding.textInputContainer.root.visibility = View.VISIBLE
        binding.imageInputContainer.root.visibility = View.GONE
        updateConfirmState()
    }

    private fun dismissDialog() {
        dismiss()
    }

    override fun init(dialogView: View) {
        initViews()
    }

    override fun createContentView(dialog: BottomSheetDialog): View {
        // Resizes the window for the soft keyboard and keeps the keyboard hidden when the dialog
        // opens.
        binding = MetisThothDialogCompostionOutlineBinding.inflate(LayoutInflater.from(context))

        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN,
        )

        voiceInputHandler =
            VoiceInputHelper(
                activity = requireActivity(),
                dialog = dialog,
                compositionLogHelper = compositionLogHelper,
                rootView = binding.root,
                setFullscreen = { isFullscreen ->
                    outlineViewModel.setFullscreen(isFullscreen)
                },
                getTranslationAnimationYTo = translation@{ inputViewTop, _ ->
                    val cutTop =
                        if (inputViewTop > remainingHeight) {
                            inputViewTop - remainingHeight
                        } else {
                            0
                        }
                    return@translation -minOf(cutTop, screenHeight - getPeekHeight())
                },
            )

        // Attaches the helper's window listeners once the helper has been built.
        voiceInputHandler.attachWindowListeners()
        return binding.root
    }

    /**
     * Seven-eighths of the screen, so 2100 on a 2400 screen; the peek height returns the same
     * value.
     */
    override fun getContentHeight(): Int = screenHeight * 7 / 8

    override fun getPeekHeight(): Int = getContentHeight()
}

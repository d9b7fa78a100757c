/*
 * Shows one image full-screen from a serialized SingleImageConfig, with a thumbnail visible while
 * the original loads and optional download and share buttons. newInstance stores the config in the
 * arguments, and onCreate reads it back, finishing the activity if the config is invalid.
 * onViewCreated wires the views and starts both loads, and the success callback reveals the
 * buttons according to the config flags. Download first asks for write-storage permission.
 * saveToLocal then suspends until one of the downloader's two callbacks resumes it, and the
 * success path copies the file into the public DCIM camera folder and triggers a media scan.
 */
package com.bramenia.android.metis.imagePreview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bramenia.android.metis.imagePreview.R
import com.bramenia.android.metis.imagePreview.databinding.FragmentSingleImagePreviewBinding
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.GlideImageLoader
import unnamed.IoUtils
import unnamed.SingleImageConfig

class SingleImagePreviewFragment : Fragment() {
    companion object {
        private val TAG = SingleImagePreviewFragment::class.java.simpleName
        /**
         * The key is prefixed with the class's simple name.
         */
        private val EXTRA_CONFIG = "$TAG.SINGLE_IMAGE_PREVIEW_CONFIG"

        /**
         * The config travels in the arguments bundle, which survives fragment recreation, so it
         * must be Serializable.
         */
        fun newInstance(config: SingleImageConfig): SingleImagePreviewFragment {
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_CONFIG, config)
            val fragment = SingleImagePreviewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Null until onCreate; later code dereferences it with !!.
     */
    private var config: SingleImageConfig? = null
    /**
     * Set only after a successful save; later download taps just repeat the saved message instead
     * of downloading again.
     */
    private var saved: Boolean = false
    /**
     * Inflated on the first access to binding, which onCreateView triggers; every later access
     * returns the same instance.
     */
    private val bindingLazy = lazy { FragmentSingleImagePreviewBinding.inflate(layoutInflater) }
    private val permissionHelper = ImagePreviewBuilder.createPermissionHelper()
    /**
     * The same loader handles image loading, downloads and toasts.
     */
    private val toaster = GlideImageLoader()
    private val binding get() = bindingLazy.value
    val imageView: View get() = binding.imageView

    private fun onBackClick(view: View) {
        activity?.finishAfterTransition()
    }

    private fun onCloseClick(view: View) {
        activity?.finishAfterTransition()
    }

    private fun onDownloadClick(view: View) {
        if (saved) {
            showToast("图片已保存到本地")
        } else {
            // Runs in the activity's lifecycleScope, so the coroutine is tied to the activity
            // rather than the fragment; a denied permission ends silently.
            activity?.lifecycleScope?.launch {
                val grant = permissionHelper.requestPermission(requireActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                if (grant) {
                    saveToLocal()
                }
            }
        }
    }

    private fun onShareClick(view: View) {
        activity
    }

    /**
     * Tapping the image or the error container finishes the activity with its exit transition.
     */
    private fun setupViews() {
        binding.imageView.setOnClickListener { onBackClick(it) }
        binding.loadErrorContainer.setOnClickListener { onCloseClick(it) }
        binding.imageView.maximumScale = config!!.maxScale

        // The buttons are hidden here, so they appear only through loadImage's success callback.
        setupButtons()

        loadThumbnail()
        loadImage()
    }

    private fun setupButtons() {
        binding.downloadBtn.isVisible = false
        binding.downloadBtn.setOnClickListener { onDownloadClick(it) }
        binding.shareBtn.isVisible = false
        binding.shareBtn.setOnClickListener { onShareClick(it) }
    }

    private fun loadImage() {
        // With no original, nothing loads and the thumbnail and progress bar stay as they are.
        val uri = config?.original ?: return
        val fromCache = config?.isFromCache ?: false
        // The onFailed callback shows the error view; the trailing callback hides loading state and
        // reveals the buttons. Both bail out once the fragment is detached.
        toaster.loadImageWithCallbacks(uri, binding.imageView, fromCache, onFailed = {
            if (!isAdded) return@loadImageWithCallbacks
            binding.progressBar.isVisible = false
            binding.thumbView.isVisible = false
            binding.loadErrorContainer.isVisible = true
        }) {
            // Success also hides any view with id progress_bar in the host activity, then shows
            // each button only if its config flag allows it.
            if (!isAdded) return@loadImageWithCallbacks
            binding.loadErrorContainer.isVisible = false
            binding.progressBar.isVisible = false
            activity?.findViewById<View>(R.id.progress_bar)?.isVisible = false
            binding.thumbView.isVisible = false
            binding.downloadBtn.isVisible = config!!.allowDownload
            binding.shareBtn.isVisible = config!!.allowShare
        }
    }

    private fun loadThumbnail() {
        // A null thumbnail gives a null string, and a blank one also counts as invalid, so the
        // thumb view is hidden in both cases.
        val thumbnail = config!!.thumbnail?.toString()
        val invalidThumbnail = thumbnail.isNullOrBlank()

        if (invalidThumbnail) {
            binding.thumbView.isVisible = false
            return
        }

        binding.thumbView.isVisible = true

        config?.thumbnail?.let {
            toaster.loadImage(it, binding.thumbView)
        }
    }

    private suspend fun saveToLocal() {
        val original = config!!.original.toString()
        // Takes the text after the last slash, e.g. a/b/photo gives photo; with no slash,
        // lastIndexOf returns -1, so the start is 0 and the whole string is kept.
        val fileName = original.substring(original.lastIndexOf("/") + 1)

        val saveFile = withContext(Dispatchers.IO) {
            // Both callbacks share cont: ResumeFalseCallback resumes with false, and
            // SaveResultCallback resumes with the save result.
            suspendCancellableCoroutine<Boolean> { cont ->
                config?.original?.let { original ->
                    toaster.downloadFile(
                        requireContext(), original,
                        ResumeFalseCallback(cont),
                        SaveResultCallback(cont, this@SingleImagePreviewFragment, fileName)
                    )
                }
            }
        }

        if (saveFile) {
            saved = true
            showToast("图片已保存到本地")
        } else {
            showToast("图片保存失败")
        }
    }

     /**
      * Copies srcFile to DCIM/camera/<fileName>.jpg, creating the folder if needed. The suffix is
      * added even when an extension already exists, so photo.png becomes photo.png.jpg. Returns
      * false if copying or scanning throws and true otherwise, closing both streams on either
      * path.
      */
     fun saveFileToAlbum(
        context: Context, fileName: String,
        srcFile: File, scanFileToMediaStore: Boolean
    ): Boolean {
        val desFolder = File(
            android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM),
            "camera"
        )
        if (!desFolder.exists()) {
            desFolder.mkdirs()
        }
        val desFile = File(desFolder, "$fileName.jpg")
        val fos = desFile.outputStream()

        val fis = FileInputStream(srcFile)
        try {
            IoUtils.copy(fis, fos)

            if (scanFileToMediaStore) {
                scanFileToMedia(context, Uri.fromFile(desFile))
            }
        } catch (t: Throwable) {
            IoUtils.closeQuietly(fis)
            IoUtils.closeQuietly(fos)
            return false
        }

        IoUtils.closeQuietly(fis)
        IoUtils.closeQuietly(fos)
        return true
    }

     fun scanFileToMedia(context: Context, uri: Uri?) {
        // 通知图库更新
        if (uri == null) return
        // The media scanner broadcast lets the gallery pick up the new file.
        val scannerIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        scannerIntent.data = uri
        context.sendBroadcast(scannerIntent)
    }



    /**
     * Uses the application context and does nothing once the fragment has no activity.
     */
    private fun showToast(text: String) {
        activity?.let {
            toaster.showToast(it.applicationContext, text)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives null here.
        config = requireArguments().getSerializable(EXTRA_CONFIG) as SingleImageConfig?
        val isValid = config?.isValid

        // isValid is null when config is null, so a missing config and an invalid one both finish
        // the host activity.
        if (isValid != true) {
            activity?.finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns the lazily inflated root; the inflater passed in is not used.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}

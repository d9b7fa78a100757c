/*
 * Shows a local document in a full-screen dialog through a TbsReaderView and reports whether it
 * opened through the Boolean callback. onCreate reads and checks the "filePath" argument.
 * onCreateDialog then builds the reader, the title bar and the window style. The title bar's right
 * button shares the file, and back closes the dialog. showAndAwait wraps this in a suspend call
 * that resumes with the callback's value.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.tencent.smtt.sdk.TbsReaderView
import com.bramenia.android.metis.previewdoc.databinding.MetisPreviewDocFragmentPreviewBinding
import com.bramenia.android.metis.ui.TitleBar

import java.io.File
import kotlin.Unit

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * [PreviewDocDialogFragment] - 文档本地预览
 */
class PreviewDocDialogFragment(
    private val callback: ((Boolean) -> Unit)? = null,
) :
    DialogFragment() {
    /**
     * The path comes from the "filePath" argument; file is only set when that path is non-blank
     * and exists.
     */
    private lateinit var filePath: String
    private lateinit var file: File
    /**
     * Kept so onDestroyView can stop the reader; it stays null when no reader was created.
     */
    private var readerView: TbsReaderView? = null
    private var theme: ThemeMode = ThemeMode.LIGHT
    /**
     * Inflated on first access, which happens in initReaderView once the dialog exists.
     */
    private val binding by lazy {
        MetisPreviewDocFragmentPreviewBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Suspends until the fragment calls its callback: true once the reader opens the file,
         * false on any failure path.
         */
        suspend fun showAndAwait(
            fragmentManager: FragmentManager,
            filePath: String
        ): Boolean =
            suspendCancellableCoroutine { continuation ->
                val fragment = PreviewDocDialogFragment { continuation.resume(it) }
                val arguments = Bundle()
                arguments.putString("filePath", filePath)
                fragment.arguments = arguments
                fragment.show(fragmentManager, "PREVIEW_FRAGMENT_TAG")
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.metis_preview_doc_PreViewDialogStyle)
        // A missing argument becomes "", which the blank check below rejects.
        filePath = arguments?.getString("filePath") ?: ""
        if (filePath.isNullOrEmpty() || StringUtils3.isBlank(filePath)) {
            // On failure the fragment closes and returns early, leaving file uninitialised;
            // initReaderView then skips the reader setup.
            dismissAllowingStateLoss()
            callback?.invoke(false)
            return
        }
        file = File(filePath)
        if (!file.exists()) {
            dismissAllowingStateLoss()
            callback?.invoke(false)
            return
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        initReaderView(dialog)
        // theme keeps its LIGHT default here, so the window is set up and the status bar is put
        // into light mode.
        if (theme != ThemeMode.NONE) {
            WindowHelper.setupWindow(dialog.window)
            WindowHelper.setStatusBarMode(dialog, dialog.window!!.decorView, theme == ThemeMode.LIGHT)
        }
        return dialog
    }

    private fun initReaderView(dialog: Dialog) {
        if (!::file.isInitialized) return
        // onReaderEvent receives the reader's events and does nothing with them.
        val tbsReaderView = TbsReaderView(requireContext(), ::onReaderEvent)
        val arguments = Bundle()
        arguments.putString("filePath", file.absolutePath)
        // The reader gets the app cache directory as its "tempPath".
        arguments.putString("tempPath", FileHelper.getCacheDirectory(requireContext()).absolutePath)
        // preOpen is given the file extension, for example "pdf" for "a.pdf". A false result means
        // the reader will not open the file.
        val state = tbsReaderView.preOpen(file.extension, false)
        if (state) {
            tbsReaderView.openFile(arguments)
            // Success is reported as soon as openFile is called; whatever else the reader does
            // later is not passed to the callback.
            callback?.invoke(true)
        } else {
            dismissAllowingStateLoss()
            callback?.invoke(false)
        }

        // The content and reader view are added even after a failed preOpen, in which case
        // dismissAllowingStateLoss has already been requested.
        dialog.setContentView(binding.root)
        binding.root.addView(
            tbsReaderView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        binding.titleBar.setBarDelegate(object : TitleBar.TitleBarDelegate() {
            override fun onRightClick() {
                // The share type is looked up from the file extension through FileTypeRegistry.
                ShareUtils.shareFile(
                    requireActivity(),
                    file.absolutePath,
                    FileTypeRegistry.findByExtension(file.extension).type
                )
            }

            override fun interceptBack(): Boolean {
                // Returning true tells the title bar that the back press was handled here, by
                // closing the dialog.
                dismissAllowingStateLoss()
                return true
            }
        })

        readerView = tbsReaderView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the reader after the view is torn down; nothing happens when no reader was
        // created.
        readerView?.onStop()
    }

    private fun onReaderEvent(actionType: Int?, args: Any?, result: Any?) {
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

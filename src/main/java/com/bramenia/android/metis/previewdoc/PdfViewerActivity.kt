/*
 * Shows a local PDF, named by the FILE_PATH extra, in a PDFView created on demand inside the
 * layout's container, with a page indicator and a share action in the title bar. onCreate finishes
 * at once when the file is missing. Otherwise initViews sets DISPLAY, and updateDisplayState loads
 * the PDF. A load error switches to DISPLAY_FAILED, which shows a state view whose click opens the
 * file in another app through FileOpener. Entry, success, failure and fallback clicks are logged,
 * each carrying the file path.
 */
package com.bramenia.android.metis.previewdoc

import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.github.barteksc.pdfviewer.PDFView
import com.bramenia.android.metis.activitybase.ViewBindBaseActivity
import com.bramenia.android.metis.previewdoc.databinding.MetisPreviewDocActivityPdfViewerBinding
import com.bramenia.android.metis.ui.TitleBar
import java.io.File
import unnamed.ActivityLifecycleTracker
import unnamed.FileTypeRegistry
import unnamed.LoadFailStateData
import unnamed.EventLogger
import unnamed.LoggerHolder
import unnamed.ShareUtils
import unnamed.ToastUtils3

/**
 * PDF 预览
 */
class PdfViewerActivity : ViewBindBaseActivity<MetisPreviewDocActivityPdfViewerBinding>() {

    /**
     * Created on the first showPdf call and reused by later loads.
     */
    private var pdfView: PDFView? = null

    private var pdfFile: File? = null
    private val baseTracker: EventLogger = LoggerHolder.createLogger()
    /**
     * Set in onLoad; it stays 0 until the document has loaded.
     */
    private var pageCount: Int = 0
    private val eventPrefix: String = "pdfViewer"

    /**
     * Selects which branch updateDisplayState renders.
     */
    @Volatile
    private var displayState = DisplayState.DISPLAY

    private enum class DisplayState {
        DISPLAY, DISPLAY_FAILED
    }


    fun showPdf(s: String) {
        val receiver = pdfView
        if (receiver == null) {
            // Added once with MATCH_PARENT in both directions so it fills the container.
            pdfView = PDFView(fragmentActivity, null).also {
                viewBind.pdfViewContainer.addView(it, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            }
        }
        // Non-null here, because the branch above assigns it when it is missing.
        val pdfView = pdfView!!
        pdfView.fromFile(File(s))
            .enableSwipe(true)
            .swipeHorizontal(false)
            .enableDoubletap(true)
            .defaultPage(0)
            .enableAnnotationRendering(false)
            .password(null)
            .scrollHandle(null)
            .enableAntialiasing(true)
            .onLoad { nbPages ->
                this@PdfViewerActivity.pageCount = nbPages
                // The indicator is 1-based. A 12-page file shows 1/12 after loading, and
                // onPageScroll later shows zero-based page 4 as 5/12.
                viewBind.pageIndicator.text = "1/${pageCount}"
                tracker.log("/event/${eventPrefix}/previewSuccess")
            }
            .onError { t ->
                displayState = DisplayState.DISPLAY_FAILED
                // The failed branch of updateDisplayState does not call showPdf, so an error
                // cannot trigger another load.
                updateDisplayState()
                tracker.log("/event/${eventPrefix}/previewFailed")
            }
            .onPageChange { page, pageCount ->
            }.onPageScroll { page, positionOffset ->
                viewBind.pageIndicator.text = "${page + 1}/${pageCount}"
            }.load()
    }

    private fun initViews() {
        // The title comes from the TITLE extra.
        viewBind.barTitle.setTitle(intent.getStringExtra("TITLE"))
        // Setting DISPLAY before updateDisplayState is what starts the first PDF load.
        displayState = DisplayState.DISPLAY
        updateDisplayState()
        viewBind.barTitle.setBarDelegate(object : TitleBar.TitleBarDelegate() {
            override fun interceptBack(): Boolean {
                return false
            }

            override fun onRightClick() {
                // The share uses the same path, with a MIME type looked up by extension. pdfFile
                // is non-null here because onCreate finishes the activity when the file is
                // missing.
                ShareUtils.shareFile(this@PdfViewerActivity, pdfFile!!.absolutePath, FileTypeRegistry.findByExtension(pdfFile!!.extension).type)
            }
        })
    }

    private fun updateDisplayState() {
        when (displayState) {
            DisplayState.DISPLAY -> {
                // Invisible rather than gone, so the state view keeps its layout space.
                viewBind.stateView.isInvisible = true
                showPdf(pdfFile!!.absolutePath)
            }

            DisplayState.DISPLAY_FAILED -> {
                viewBind.stateView.isVisible = true
                // The fallback tells the user that this device cannot preview the PDF and offers
                // to open it in another app.
                viewBind.stateView.setStateView(
                    LoadFailStateData(desc = "你的机型不支持预览PDF文件, 你可以使用其他应用打开", btnText = "使用其他应用打开")
                )
                viewBind.stateView.setOnClickListener {
                    try {
                        // The click is logged before the file is handed to another app.
                        tracker.log("/click/${eventPrefix}/systemPreview")
                        FileOpener.openFile(fragmentActivity, pdfFile!!)
                    } catch (e: Throwable) {
                        // Any exception inside the block shows a toast saying no PDF app is
                        // installed, and is logged with its text.
                        ToastUtils3.show(fragmentActivity, "你还没有安装打开pdf的软件哦")
                        tracker.put("exception", e.toString()).log("/event/${eventPrefix}/systemPreviewFailed")
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
        // A missing extra leaves pdfFile null, so isFileExists is also null.
        pdfFile = intent.getStringExtra("FILE_PATH")?.let(::File)
        val isFileExists = pdfFile?.exists()
        tracker.put("exists", "$isFileExists").log("/event/${eventPrefix}/enter")
        // Comparing with true treats both null and false as missing, so the activity closes before
        // initViews can dereference pdfFile.
        if (isFileExists != true) {
            finish()
            return
        }
        initViews()
    }

    // Every report carries the current file path
    private val tracker: EventLogger
        get() = baseTracker.put("filePath", pdfFile?.absolutePath)

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }

    companion object
}

/*
 * Completes a waiting Boolean coroutine with the outcome of saving a downloaded file. A null or
 * missing file yields false. Otherwise the fragment's saveFileToAlbum copies the file into the
 * album, with a media scan, and its return value is resumed. Nothing happens once the coroutine is
 * cancelled.
 */
package com.bramenia.android.metis.imagePreview

import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class SaveResultCallback(
    private val cont: CancellableContinuation<Boolean>,
    private val fragment: SingleImagePreviewFragment,
    val fileName: String
        ) : (File?) -> Unit {
    override fun invoke(file: File?) {
        onFileResult(file)
    }

    private fun onFileResult(file: File?) {
        if (cont.isCancelled) return
        var saveFile = false
        if (file != null && file.exists()) {
            // requireContext throws if the fragment is no longer attached by the time the file
            // arrives.
            saveFile =fragment. saveFileToAlbum(
                fragment.requireContext(),
                fileName,
                file,
                true
            )
        }
        cont.resume(saveFile)
    }
}

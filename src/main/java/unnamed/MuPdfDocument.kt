/*
 * The constructor opens the file read-only and builds the platform renderer at once, and every
 * call uses that renderer until destroy closes it. Each page call opens one page and closes it
 * through use before returning, because the platform renderer allows only one open page at a time.
 * Page sizes are in points, and drawing maps them to pixels through a matrix.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.File

/**
 * An opened PDF file whose pages can be drawn into bitmaps, on the platform's PDF renderer.
 * Throws on a file that cannot be opened as a PDF.
 */
class MuPdfDocument(path: String) {
    private val descriptor = ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
    private val renderer = PdfRenderer(descriptor)

    fun countPages(): Int = renderer.pageCount

    /** The page's size in points. */
    fun getPageSize(pageIndex: Int): PointF = renderer.openPage(pageIndex).use {
        PointF(it.width.toFloat(), it.height.toFloat())
    }

    /**
     * Draws page [pageIndex], scaled to [pageWidth] x [pageHeight], into [bitmap]; the part of the
     * scaled page from ([patchX], [patchY]) of size [patchWidth] x [patchHeight] lands at the
     * bitmap's top left.
     */
    fun drawPage(
        bitmap: Bitmap, pageIndex: Int, pageWidth: Int, pageHeight: Int,
        patchX: Int, patchY: Int, patchWidth: Int, patchHeight: Int
    ) {
        renderer.openPage(pageIndex).use { page ->
            bitmap.eraseColor(android.graphics.Color.WHITE)
            val matrix = Matrix().apply {
                // Example: a 612-point-wide page drawn at pageWidth 1224 is scaled by 2, and
                // patchX 200 then shifts the scaled page 200 pixels left.
                setScale(pageWidth / page.width.toFloat(), pageHeight / page.height.toFloat())
                postTranslate(-patchX.toFloat(), -patchY.toFloat())
            }
            page.render(bitmap, Rect(0, 0, patchWidth, patchHeight), matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        }
    }

    fun destroy() {
        // The renderer reads through the descriptor, so the renderer is closed first.
        renderer.close()
        descriptor.close()
    }
}

// Stand-in for com.github.mhiew:pdfium-android's com.shockwave.pdfium.PdfiumCore (pdfium is native code and cannot
// load here): the members android-pdf-viewer calls, backed by android.graphics.pdf.PdfRenderer. Page sizes are in
// pixels at the display density, as pdfium gives them; metadata, outline and links are not available (empty).
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PdfiumCore {
    private static final Object lock = new Object();
    private final Context context;
    private final int currentDpi;

    public PdfiumCore(Context ctx) {
        context = ctx;
        currentDpi = ctx.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        synchronized (lock) {
            return new PdfDocument(new PdfRenderer(fd), fd);
        }
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        // PdfRenderer reads only seekable file descriptors, so the bytes go to a cache file first.
        File file = File.createTempFile("pdfium", ".pdf", context.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        file.delete();
        return newDocument(fd, password);
    }

    public int getPageCount(PdfDocument doc) {
        synchronized (lock) {
            return doc.renderer.getPageCount();
        }
    }

    /** PdfRenderer opens a page per render, so this only checks the index and returns it as the page handle. */
    public long openPage(PdfDocument doc, int pageIndex) {
        synchronized (lock) {
            if (pageIndex < 0 || pageIndex >= doc.renderer.getPageCount()) {
                throw new IllegalArgumentException("page index out of range: " + pageIndex);
            }
            return pageIndex;
        }
    }

    public Size getPageSize(PdfDocument doc, int index) {
        synchronized (lock) {
            try (PdfRenderer.Page page = doc.renderer.openPage(index)) {
                return new Size(page.getWidth() * currentDpi / 72, page.getHeight() * currentDpi / 72);
            }
        }
    }

    /** Draws the page scaled to drawSizeX x drawSizeY at (startX, startY) in the bitmap, on white as pdfium does. */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
        synchronized (lock) {
            try (PdfRenderer.Page page = doc.renderer.openPage(pageIndex)) {
                // PdfRenderer draws only into ARGB_8888 bitmaps; other configs get a copy drawn back.
                Bitmap target = bitmap.getConfig() == Bitmap.Config.ARGB_8888
                        ? bitmap
                        : Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(target);
                canvas.save();
                canvas.clipRect(startX, startY, startX + drawSizeX, startY + drawSizeY);
                canvas.drawColor(Color.WHITE);
                canvas.restore();
                Matrix matrix = new Matrix();
                matrix.setScale((float) drawSizeX / page.getWidth(), (float) drawSizeY / page.getHeight());
                matrix.postTranslate(startX, startY);
                page.render(target, null, matrix, renderAnnot
                        ? PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY : PdfRenderer.Page.RENDER_MODE_FOR_PRINT);
                if (target != bitmap) {
                    new Canvas(bitmap).drawBitmap(target, 0f, 0f, null);
                    target.recycle();
                }
            }
        }
    }

    public void closeDocument(PdfDocument doc) {
        synchronized (lock) {
            doc.renderer.close();
            try {
                doc.fileDescriptor.close();
            } catch (IOException ignored) {
            }
        }
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        return new PdfDocument.Meta();
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        return new ArrayList<>();
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        return new ArrayList<>();
    }

    /** Maps a rectangle in page points (origin bottom left) to device pixels of a page drawn at the given place. */
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY,
                                 int rotate, RectF coords) {
        float width;
        float height;
        synchronized (lock) {
            try (PdfRenderer.Page page = doc.renderer.openPage(pageIndex)) {
                width = page.getWidth();
                height = page.getHeight();
            }
        }
        float sx = sizeX / width;
        float sy = sizeY / height;
        return new RectF(startX + coords.left * sx, startY + (height - coords.top) * sy,
                startX + coords.right * sx, startY + (height - coords.bottom) * sy);
    }
}

/*
 * Converts a PDF into one JPEG image per page, stored under the PDF path followed by the page
 * index, and reports whether that conversion has happened. convertPdf checks the file, opens it
 * through MuPdfDocument wrapped in a PageRenderer, and passes it to writePages. writePages renders
 * each page with renderPage into a bitmap sized by computeFitSize and saves it. The static
 * renderBuffer bitmap is reused across pages and across conversions, and convertPdf is
 * synchronized on the class, so conversions started through it do not overlap. Page 0 is written
 * last, so its file marks a complete conversion for isConverted.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;

import com.vallenix.zebra.live.module.keynote.ui.KeynoteView;

import java.io.File;
import java.io.FileOutputStream;

public class FileStatus {
    public static ReplayLogger logger = RateLimitedLogger.forTag("keynoteInfo");
    /**
     * Bitmap shared by every page render; renderPage replaces it when the next page needs another
     * size.
     */
    public static Bitmap renderBuffer;
    /**
     * Bounding box for page images, read once when the class is loaded.
     */
    public static Point maxSize = KeynoteView.getMaxSize();

    /**
     * Case-sensitive suffix check, so a name ending in .PDF is not treated as a PDF.
     */
    public static boolean isPdf(String path) {
        if (path == null) {
            return false;
        }
        return path.endsWith(".pdf");
    }

    /**
     * Paths that are not PDFs count as already converted. For a PDF, only the file for page 0 is
     * checked; writePages writes it last, so it exists only once every page has been written.
     */
    public static boolean isConverted(String path) {
        if (!isPdf(path)) {
            return true;
        }
        return LiveFileUtils.exists(pageFilePath(path, 0));
    }

    public interface PageRenderer {
        int getPageCount();

        void drawPage(Bitmap bitmap, int i, int width, int height);

        void close();

        Point getPageSize(int i);
    }

    /**
     * Returns false for a missing or empty file. If opening the document throws, the error is
     * logged and renderer stays null, so writePages returns false.
     */
    public static synchronized boolean convertPdf(String filePath) {
        if (!LiveFileUtils.exists(filePath)) {
            return false;
        }
        if (LiveFileUtils.getSize(new File(filePath)) == 0) {
            return false;
        }

        PageRenderer renderer = null;
        try {
            final MuPdfDocument document = new MuPdfDocument(filePath);
            renderer = new PageRenderer() {
                @Override
                public int getPageCount() {
                    return document.countPages();
                }

                @Override
                public void drawPage(Bitmap bitmap, int pageNumber, int width, int height) {
                    document.drawPage(bitmap, pageNumber, width, height, 0, 0, width, height);
                }

                @Override
                public void close() {
                    document.destroy();
                }

                @Override
                public Point getPageSize(int pageNumber) {
                    PointF pageSize = document.getPageSize(pageNumber);
                    // Page size is truncated to whole pixels.
                    return new Point((int) pageSize.x, (int) pageSize.y);
                }
            };
        } catch (Exception e) {
            logger.error("convertToImageByMuPDFFail", "targetFile: " + filePath, "error: " + e.toString());
        }
        return writePages(filePath, renderer);
    }

    /** Downloaded PDFs are converted to page images; other files are used as they are. */
    public static boolean needsConvert(String path) {
        return isPdf(path);
    }

    /** The file is converted, converting it now if it is not yet. */
    public static boolean isConvertValid(String path) {
        return isConverted(path) || convertPdf(path);
    }

    public static String pageFilePath(String path, int pageIndex) {
        // The index is appended with no separator: page 3 of doc.pdf is doc.pdf3.
        return path + pageIndex;
    }

    /**
     * 在一次转换过程中复用同一个bitmap来绘制当前页
     */
    public static Bitmap renderPage(Bitmap bitmap, PageRenderer renderer, int page, Point maxSize) {
        if (renderer == null) {
            return null;
        }

        Point pageSize = renderer.getPageSize(page);
        Point targetSize = computeFitSize(pageSize, maxSize);

        int mWidth = targetSize.x;
        int mHeight = targetSize.y;

        // A new ARGB bitmap replaces the given one when that is null, recycled, immutable or of
        // another size, and the old one is recycled. Callers must use the returned bitmap.
        if (bitmap == null
                || (bitmap.getWidth() != mWidth)
                || (bitmap.getHeight() != mHeight)
                || (bitmap.isRecycled())
                || (!bitmap.isMutable())) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        }

        // show the page
        if (null != bitmap) {
            // The page is drawn on white, so no pixels of the previously drawn page remain in the
            // reused bitmap.
            bitmap.eraseColor(Color.WHITE);
            renderer.drawPage(bitmap, page, mWidth, mHeight);
        }

        logger.info("PDFToBitmapHelper-DrawPage");
        return bitmap;
    }

    public static boolean writePages(String filePath, PageRenderer renderer) {
        if (renderer == null) {
            return false;
        }
        int pageCount = renderer.getPageCount();
        // With 3 pages, i runs 1, 2, 3 and currentPage runs 1, 2, 0. A document with no pages
        // writes nothing and still returns true.
        for (int i = 1; i <= pageCount; i++) {
            // Page 0 is written last, so its file exists only after all other pages are written.
            int currentPage = i % pageCount;
            FileOutputStream out = null;
            String fileName = pageFilePath(filePath, currentPage);
            File imageFile = new File(fileName);
            final File tempFile = new File(fileName + ".tmp");
            // Pages already written with non-zero size are skipped, so a rerun after a failure
            // resumes where it stopped.
            if (imageFile.exists() && LiveFileUtils.getSize(imageFile) != 0) {
                continue;
            }

            logger.info("doConvertPdf", "file", imageFile);

            LiveFileUtils.prepareFile(imageFile);

            // show the page
            Point scaleBitmapSize = maxSize;
            // The result is stored back, so the next page and the next conversion reuse the same
            // bitmap.
            renderBuffer = renderPage(renderBuffer, renderer, currentPage, scaleBitmapSize);

            if (renderBuffer == null) {
                logger.error("drawBitmapNull");
                return false;
            }

            try {
                // The page goes to a .tmp file first and is renamed only after compression
                // succeeds, so the final name never points to a partly written image.
                out = new FileOutputStream(tempFile);
                // JPEG at quality 100.
                boolean compressResult = renderBuffer.compress(Bitmap.CompressFormat.JPEG, 100, out);
                if (!compressResult) {
                    logger.error("compressError: " + imageFile);
                    return false;
                }
                boolean copyResult = tempFile.renameTo(imageFile);
                if (!copyResult) {
                    logger.error("convertRenameFail:" + imageFile);
                    return false;
                }
                logger.info("convertSuccess", "file", imageFile);
            } catch (Exception e) {
                logger.error("error", e.getMessage());
                return false;
            } finally {
                IoUtils.closeQuietly(out);
            }
        }

        // Reached once the loop finishes; a failing close is logged and the conversion still
        // counts as a success.
        try {
            renderer.close();
        } catch (Exception e) {
            AppLog.error("FileStatus", "closeError", e);
        }

        return true;
    }

    /**
     * Fits the page inside maxSize while keeping its aspect ratio. A missing or non-positive
     * maxSize gives 1280 x 720, and a missing or non-positive page size gives maxSize itself.
     */
    public static Point computeFitSize(Point renderSize, Point maxSize) {
        if (maxSize != null && maxSize.x > 0 && maxSize.y > 0) {
            if (renderSize != null && renderSize.x > 0 && renderSize.y > 0) {
                // 保持页面宽高比，缩放到最大尺寸以内
                double renderRatio = renderSize.x * 1.0 / (renderSize.y);

                int scaleWidth = maxSize.x;
                int scaleHeight = maxSize.y;

                // With maxSize 1280 x 720, a 1000 x 500 page (ratio 2) fails 1280 > 1440, so
                // height becomes 1280 / 2 = 640, giving 1280 x 640. A 500 x 1000 page (ratio 0.5)
                // passes 1280 > 360, giving 360 x 720.
                if (scaleWidth > scaleHeight * renderRatio) {
                    scaleWidth = (int) (scaleHeight * renderRatio);
                } else {
                    scaleHeight = (int) (scaleWidth / renderRatio);
                }
                return new Point(scaleWidth, scaleHeight);
            } else {
                return maxSize;
            }
        } else {
            return new Point(1280, 720);
        }
    }
}

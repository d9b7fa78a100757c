// Stand-in for com.github.mhiew:pdfium-android's com.shockwave.pdfium.PdfiumCore (pdfium is native code and cannot
// load here, nor can android.graphics.pdf.PdfRenderer, whose pdfclient library is native too): the members
// android-pdf-viewer calls, over a small reader of its own: the page tree's pages (MediaBox, inherited), their content
// streams (plain or FlateDecode), drawn as their text operators (BT/Tf/Td/TD/Tm/T*/Tj/TJ/') on white. Page sizes are
// in pixels at the display density, as pdfium gives them. Not read: object streams, images, paths, embedded fonts;
// metadata, outline and links (empty).
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class PdfiumCore {
    private static final Object lock = new Object();
    private final Context context;
    private final int currentDpi;

    public PdfiumCore(Context ctx) {
        context = ctx;
        currentDpi = ctx.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * The password is ignored and the bytes are read as they are. pdfium uses the password to open
     * an encrypted file and throws PdfPasswordException when it is wrong.
     */
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        // The descriptor stays open (closeDocument closes it), so the stream over it is not closed here.
        InputStream in = new FileInputStream(fd.getFileDescriptor());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return read(out.toByteArray(), fd);
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        return read(data, null);
    }

    private static final Pattern OBJECT = Pattern.compile("(\\d+)\\s+\\d+\\s+obj\\b(.*?)endobj", Pattern.DOTALL);
    private static final Pattern REF = Pattern.compile("(\\d+)\\s+\\d+\\s+R\\b");
    private static final Pattern NUM = Pattern.compile("[-+]?(?:\\d+\\.?\\d*|\\.\\d+)");
    private static final Pattern TOKEN = Pattern.compile(
            "\\((?:\\\\.|[^\\\\)])*\\)|[-+]?(?:\\d+\\.?\\d*|\\.\\d+)|/[^\\s/\\[\\]()<>]*|[A-Za-z'\"*]+", Pattern.DOTALL);

    /** Reads the objects, then the page tree from the trailer's /Root catalog. */
    private static PdfDocument read(byte[] data, ParcelFileDescriptor fd) throws IOException {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        Map<Integer, String> objects = new HashMap<>();
        for (Matcher m = OBJECT.matcher(text); m.find(); ) objects.put(Integer.parseInt(m.group(1)), m.group(2));
        Matcher root = Pattern.compile("/Root\\s+" + REF.pattern()).matcher(text);
        String catalog = root.find() ? objects.get(Integer.parseInt(root.group(1))) : null;
        Matcher pages = catalog == null ? null : Pattern.compile("/Pages\\s+" + REF.pattern()).matcher(catalog);
        if (pages == null || !pages.find()) throw new IOException("no page tree: not a PDF this reader can open");
        PdfDocument doc = new PdfDocument(fd);
        addPages(doc, objects, Integer.parseInt(pages.group(1)), new float[]{612, 792}, new HashSet<>());
        if (doc.pageSizes.isEmpty()) throw new IOException("the PDF has no pages");
        return doc;
    }

    private static void addPages(PdfDocument doc, Map<Integer, String> objects, int id, float[] box, Set<Integer> seen)
            throws IOException {
        String node = objects.get(id);
        if (node == null || !seen.add(id)) return;
        String dict = node.contains("stream") ? node.substring(0, node.indexOf("stream")) : node;
        Matcher media = Pattern.compile("/MediaBox\\s*\\[([^\\]]*)\\]").matcher(dict);
        if (media.find()) {
            List<Float> v = new ArrayList<>();
            for (Matcher n = NUM.matcher(media.group(1)); n.find(); ) v.add(Float.parseFloat(n.group()));
            if (v.size() == 4) box = new float[]{v.get(2) - v.get(0), v.get(3) - v.get(1)};
        }
        Matcher kids = Pattern.compile("/Kids\\s*\\[([^\\]]*)\\]").matcher(dict);
        if (kids.find()) {
            for (Matcher r = REF.matcher(kids.group(1)); r.find(); ) addPages(doc, objects, Integer.parseInt(r.group(1)), box, seen);
            return;
        }
        StringBuilder content = new StringBuilder();
        Matcher contents = Pattern.compile("/Contents\\s*(\\[[^\\]]*\\]|" + REF.pattern() + ")").matcher(dict);
        if (contents.find()) {
            for (Matcher r = REF.matcher(contents.group(1)); r.find(); ) content.append(stream(objects.get(Integer.parseInt(r.group(1))))).append('\n');
        }
        doc.pageSizes.add(box);
        doc.pageContents.add(content.toString());
    }

    /** A stream object's data, inflated when its filter is FlateDecode. */
    private static String stream(String object) throws IOException {
        int start = object == null ? -1 : object.indexOf("stream");
        int end = object == null ? -1 : object.lastIndexOf("endstream");
        if (start < 0 || end < start) return "";
        start += 6;
        if (object.charAt(start) == '\r') start++;
        if (object.charAt(start) == '\n') start++;
        byte[] raw = object.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
        if (!object.substring(0, start).contains("/FlateDecode")) return new String(raw, StandardCharsets.ISO_8859_1);
        Inflater inflater = new Inflater();
        inflater.setInput(raw);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished() && !inflater.needsInput()) out.write(buffer, 0, inflater.inflate(buffer));
        } catch (DataFormatException e) {
            throw new IOException(e);
        } finally {
            inflater.end();
        }
        return new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    public int getPageCount(PdfDocument doc) {
        synchronized (lock) {
            return doc.pageSizes.size();
        }
    }

    /** Pages are read with the document, so this only checks the index and returns it as the page handle. */
    public long openPage(PdfDocument doc, int pageIndex) {
        synchronized (lock) {
            if (pageIndex < 0 || pageIndex >= doc.pageSizes.size()) {
                throw new IllegalArgumentException("page index out of range: " + pageIndex);
            }
            return pageIndex;
        }
    }

    public Size getPageSize(PdfDocument doc, int index) {
        synchronized (lock) {
            float[] page = doc.pageSizes.get(index);
            return new Size((int) page[0] * currentDpi / 72, (int) page[1] * currentDpi / 72);
        }
    }

    /** Draws the page's text scaled to drawSizeX x drawSizeY at (startX, startY) in the bitmap, on white as pdfium does. */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
        // renderAnnot is ignored and no annotations are drawn, whereas pdfium draws a page's
        // annotations when it is true.
        float[] page;
        String content;
        synchronized (lock) {
            page = doc.pageSizes.get(pageIndex);
            content = doc.pageContents.get(pageIndex);
        }
        Canvas canvas = new Canvas(bitmap);
        canvas.save();
        canvas.clipRect(startX, startY, startX + drawSizeX, startY + drawSizeY);
        canvas.drawColor(Color.WHITE);
        canvas.translate(startX, startY);
        canvas.scale(drawSizeX / page[0], drawSizeY / page[1]);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        float lineX = 0, lineY = 0, x = 0, leading = 0;
        List<String> operands = new ArrayList<>();
        for (Matcher t = TOKEN.matcher(content); t.find(); ) {
            String token = t.group();
            char c = token.charAt(0);
            if (c == '(' || c == '/' || c == '-' || c == '+' || c == '.' || Character.isDigit(c)) {
                operands.add(token);
                continue;
            }
            int n = operands.size();
            switch (token) {
                case "BT": lineX = lineY = x = 0; break;
                case "Tf": if (n > 0) paint.setTextSize(Float.parseFloat(operands.get(n - 1))); break;
                case "TL": if (n > 0) leading = Float.parseFloat(operands.get(n - 1)); break;
                case "TD": if (n > 1) leading = -Float.parseFloat(operands.get(n - 1)); // and moves as Td
                case "Td": if (n > 1) { lineX += Float.parseFloat(operands.get(n - 2)); lineY += Float.parseFloat(operands.get(n - 1)); x = lineX; } break;
                case "Tm": if (n > 5) { lineX = x = Float.parseFloat(operands.get(n - 2)); lineY = Float.parseFloat(operands.get(n - 1)); } break;
                case "T*": case "'": lineY -= leading; x = lineX; // ' then shows as Tj
                    if (token.equals("T*")) break;
                case "Tj": case "TJ":
                    for (String o : operands) {
                        if (o.charAt(0) == '(') {
                            String s = o.substring(1, o.length() - 1).replaceAll("\\\\([()\\\\])", "$1");
                            canvas.drawText(s, x, page[1] - lineY, paint);
                            x += paint.measureText(s);
                        } else if (token.equals("TJ") && o.charAt(0) != '/') {
                            x -= Float.parseFloat(o) / 1000 * paint.getTextSize();
                        }
                    }
                    break;
                default: break;
            }
            operands.clear();
        }
        canvas.restore();
    }

    public void closeDocument(PdfDocument doc) {
        synchronized (lock) {
            try {
                if (doc.fileDescriptor != null) doc.fileDescriptor.close();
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
        // rotate is ignored and the rectangle is mapped as for an unrotated page, whereas pdfium
        // applies the rotation.
        float width;
        float height;
        synchronized (lock) {
            width = doc.pageSizes.get(pageIndex)[0];
            height = doc.pageSizes.get(pageIndex)[1];
        }
        float sx = sizeX / width;
        float sy = sizeY / height;
        return new RectF(startX + coords.left * sx, startY + (height - coords.top) * sy,
                startX + coords.right * sx, startY + (height - coords.bottom) * sy);
    }
}

/*
 * Drives the PDF viewer two ways under Robolectric. One test writes a small file into the app's
 * files directory, starts the viewer on its path, clicks the title bar's right view, and unwraps
 * the chooser to check the send intent. The other builds a report through the sandbox backend's
 * HTTP endpoints, opens the returned URL through the app's file opener, and waits for the page
 * indicator. findTitleBar reaches the title bar through the decor view tree, and call makes the
 * backend's JSON requests and unwraps their result object.
 */
package com.bramenia.android.metis.previewdoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bramenia.android.metis.ui.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import appstart.AppDriver;
import backend.SandboxBackend;
import org.json.JSONObject;
import unnamed.CompositionMaterialListDialog;
import unnamed.PreviewDocIds;
import unnamed.ViewIds4;
import java.nio.charset.StandardCharsets;

/**
 * PDF preview: a correction's report PDF, as the backend serves it, opened the way the app opens a PDF and shown page by
 * page; the title bar's share button hands the file itself to the system share chooser.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfViewerActivityTest {

    /**
     * Depth-first search that returns the first TitleBar met, checking the view itself before its
     * children; it returns null when there is none, which the caller's assertNotNull turns into a
     * failure.
     */
    private static TitleBar findTitleBar(View view) {
        if (view instanceof TitleBar) return (TitleBar) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleBar found = findTitleBar(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void shareSendsThePdfThroughTheChooser() throws Exception {
        // The viewer is given an absolute path, so the file only has to exist; a PDF header and
        // end marker are enough content for a test that checks only what the share sends.
        File pdf = new File(RuntimeEnvironment.getApplication().getFilesDir(), "report.pdf");
        byte[] content = "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII);
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write(content);
        }
        // The viewer reads the file from FILE_PATH; the share URI is later required to end in the
        // file's name, not in the TITLE extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfViewerActivity.class)
                .putExtra("FILE_PATH", pdf.getAbsolutePath())
                .putExtra("TITLE", "report");
        PdfViewerActivity activity = Robolectric.buildActivity(PdfViewerActivity.class, intent).setup().get();
        // Runs the work that setup posted to the main looper, so the title bar and its click
        // handler are in place before the search.
        shadowOf(Looper.getMainLooper()).idle();

        TitleBar titleBar = findTitleBar(activity.getWindow().getDecorView());
        assertNotNull(titleBar);
        // The click handler may post work, so the looper is idled again before the started
        // activity is read.
        titleBar.getRightView().performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The send intent is wrapped in a chooser under EXTRA_INTENT; the checks require a content
        // URI from the file provider authority, not a file path, and a MIME type containing pdf.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(ContentResolver.SCHEME_CONTENT, stream.getScheme());
        assertEquals("com.bramenia.android.metislive.teacher.metis.file.provider", stream.getAuthority());
        assertTrue(send.getType().contains("pdf"));
        assertTrue(stream.getPath().endsWith("/report.pdf"));
    }

    /** The "result" of a backend call: a POST of [body] when given, else a GET. */
    private static JSONObject call(String url, String body) throws Exception {
        // With a body, the connection becomes a JSON POST whose body is written before
        // getInputStream sends the request; with null it stays a GET. A non-2xx status makes
        // getInputStream throw, which fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        // The whole body is read as UTF-8; a reply without a result object throws a JSONException.
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("result");
    }

    @Test
    public void reportPdfFromTheBackendIsShown() throws Exception {
        // Each backend call feeds the next: the correction request returns an id, generating its
        // report returns a code, and the PDF record for that code gives the pdfUrl to open.
        String base = SandboxBackend.INSTANCE.start().getBaseUrl() + "/metis-thoth/android";
        long id = call(base + "/compositions/corrects/by-type", "{\"imageUrls\":[\"http://localhost/p1.png\"],\"question\":\"我的老师\"}").getLong("id");
        String code = call(base + "/compositions/corrects/" + id + "/generate-report", "{}").getString("code");
        String url = call(base + "/pdf/records?code=" + code, null).getString("pdfUrl");
        FragmentActivity opener = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        CompositionMaterialListDialog.FileType.Companion.openFile(opener, url, "pdf");
        // settle waits up to 10 seconds and returns the intent the opener started; the viewer is
        // built from that very intent.
        Intent started = AppDriver.INSTANCE.settle(10_000);
        assertEquals(PdfViewerActivity.class.getName(), started.getComponent().getClassName());
        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, started).setup().get();
        TextView indicator = viewer.findViewById(PreviewDocIds.page_indicator);
        // Polls for up to 10 seconds, idling the main looper every 20 ms, until the indicator
        // reads 1/1 (page one of one); a timeout surfaces as the mismatch asserted below.
        for (long end = System.currentTimeMillis() + 10_000; !"1/1".contentEquals(indicator.getText())
                && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("1/1", indicator.getText().toString());
        // An error or loading state still showing after the page loaded fails here.
        assertEquals(View.INVISIBLE, viewer.findViewById(ViewIds4.state_view).getVisibility());
    }
}

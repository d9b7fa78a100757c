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

import com.bramenia.android.metis.ui.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/** PDF preview: the title bar's share button hands the file itself to the system share chooser. */
@RunWith(RobolectricTestRunner.class)
public class PdfViewerActivityTest {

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
        File pdf = new File(RuntimeEnvironment.getApplication().getFilesDir(), "report.pdf");
        byte[] content = "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII);
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write(content);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfViewerActivity.class)
                .putExtra("FILE_PATH", pdf.getAbsolutePath())
                .putExtra("TITLE", "report");
        PdfViewerActivity activity = Robolectric.buildActivity(PdfViewerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TitleBar titleBar = findTitleBar(activity.getWindow().getDecorView());
        assertNotNull(titleBar);
        titleBar.getRightView().performClick();
        shadowOf(Looper.getMainLooper()).idle();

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
}

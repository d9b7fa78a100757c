/*
 * Tests the picture-rotation screen, which takes a picture URI in the IMAGE_URI extra. In the
 * first test the bitmap sits in the BitmapCacheKey cache and the screen is fully set up. One
 * rotate and one submit must then return a new cache URI holding the turned bitmap, and the
 * original entry must be gone. In the second test the picture comes from a JPEG file and the
 * activity is only created. Rotate and submit therefore arrive before the picture has loaded, and
 * the screen must stay open.
 */
package com.bramenia.android.metislive.pickmedia.rotate.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.BitmapCacheKey;

/** Rotating a picked picture: one tap on rotate and submit hands back a new cached bitmap turned by 90 degrees. */
@RunWith(RobolectricTestRunner.class)
public class MetisImageRotateActivityTest {

    @Test
    public void rotateOnceAndSubmitReturnsRotatedCachedBitmap() {
        // store returns a URI that keys the bitmap in the cache, and the activity reads the bitmap
        // back through that key.
        Uri original = BitmapCacheKey.INSTANCE.store(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MetisImageRotateActivity.class)
                .putExtra("IMAGE_URI", original);
        MetisImageRotateActivity activity = Robolectric.buildActivity(MetisImageRotateActivity.class, intent).setup().get();
        // Drains the main looper so the loaded picture reaches the view before the buttons are
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();

        activity.getViewBind().btnRotate.performClick();
        activity.getViewBind().btnSubmit.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Uri result = shadowOf(activity).getResultIntent().getData();
        // Submit stores the rotated bitmap under a new key instead of replacing the original
        // entry.
        assertNotEquals(original, result);
        assertNull(BitmapCacheKey.INSTANCE.get(original));
        Bitmap rotated = BitmapCacheKey.INSTANCE.get(result);
        // A 90-degree turn swaps the sides: 40 wide by 20 high becomes 20 wide by 40 high.
        assertEquals(20, rotated.getWidth());
        assertEquals(40, rotated.getHeight());
    }

    @Test
    public void rotateAndSubmitBeforeThePictureHasLoadedKeepsTheScreenOpen() throws Exception {
        // A picture read from a file has to be decoded before use, which leaves it unloaded when
        // the clicks arrive.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MetisImageRotateActivity.class)
                .putExtra("IMAGE_URI", Uri.fromFile(file));
        // Only created: the picture is still loading, its result not yet back on the main thread.
        MetisImageRotateActivity activity = Robolectric.buildActivity(MetisImageRotateActivity.class, intent).create().get();

        activity.getViewBind().btnRotate.performClick();
        activity.getViewBind().btnSubmit.performClick();

        assertFalse(activity.isFinishing());
    }
}

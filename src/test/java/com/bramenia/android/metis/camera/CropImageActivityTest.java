/*
 * Stores a 100×50 bitmap in the BitmapCacheKey cache, then opens CropImageActivity on the returned
 * Uri with both rotations set to 0. Opening the activity should remove the bitmap from the cache
 * and show one selection highlight. Confirming should finish the activity with RESULT_OK and a
 * different Uri. That Uri's cached bitmap is 80×40, which is 80% of each side.
 */
package com.bramenia.android.metis.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.BitmapCacheKey;

/**
 * Cropping a photo the camera just took: the crop screen takes the bitmap out of the cache, offers the centered
 * 80% selection, and confirming hands back the cropped bitmap under a new cache key.
 */
@RunWith(RobolectricTestRunner.class)
public class CropImageActivityTest {

    @Test
    public void confirmReturnsTheSelectedPartUnderANewKey() {
        Uri photo = BitmapCacheKey.INSTANCE.store(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class)
                .setData(photo)
                .putExtra("ARG_VIEW_ROTATION", 0)
                .putExtra("ARG_IMAGE_ROTATION", 0);
        CropImageActivity activity = Robolectric.buildActivity(CropImageActivity.class, intent).setup().visible().get();
        // Runs the posted loading work, so the bitmap has been taken and the selection placed
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // The cache entry is consumed on opening, not just read, so a later get for the same Uri
        // finds nothing.
        assertNull(BitmapCacheKey.INSTANCE.get(photo));
        assertEquals(1, activity.getViewBind().cropImageView.highlights.size());

        activity.getViewBind().btnConfirmPicture.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Uri result = shadowOf(activity).getResultIntent().getData();
        assertNotEquals(photo, result);
        Bitmap cropped = BitmapCacheKey.INSTANCE.get(result);
        // 100 × 0.8 = 80 and 50 × 0.8 = 40, the centered selection's size.
        assertEquals(80, cropped.getWidth());
        assertEquals(40, cropped.getHeight());
    }
}

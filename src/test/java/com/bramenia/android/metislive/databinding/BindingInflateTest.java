/*
 * Inflates generated view-binding classes from two modules: the app shell's alert dialog and the
 * live room's loading dialog. Each test checks that every bound field is found. Calling bind on
 * the inflated root must return the same view instances, which shows that inflate and bind resolve
 * the same ids.
 */
package com.bramenia.android.metislive.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.vallenix.zebra.live.base.databinding.ConanliveViewLoadingDialogBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Binding classes of two parts (app shell, live room) inflate their layouts and find every bound view. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    /**
     * One inflater built from the application context serves both tests.
     */
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void shellAlertDialogInflatesAndRebinds() {
        DialogBaseAlertBinding b = DialogBaseAlertBinding.inflate(inflater);
        assertNotNull(b.clRoot);
        assertNotNull(b.llBottomContainer);
        assertNotNull(b.tvTitle);
        assertNotNull(b.tvLeftBtn);
        assertNotNull(b.tvRightBtn);
        // In this layout the root is the view bound as flRoot, so getRoot and that field are one
        // object.
        assertSame(b.getRoot(), b.flRoot);
        assertSame(b.tvTitle, DialogBaseAlertBinding.bind(b.getRoot()).tvTitle);
    }

    @Test
    public void liveLoadingDialogInflatesIntoParent() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // attachToParent true adds the inflated root to parent, as the next assertion checks.
        ConanliveViewLoadingDialogBinding b = ConanliveViewLoadingDialogBinding.inflate(inflater, parent, true);
        assertSame(parent, b.getRoot().getParent());
        assertNotNull(b.liveDialogContainer);
        assertNotNull(b.liveImage);
        assertNotNull(b.liveProgressBar);
        assertNotNull(b.liveTvDialogMsg);
        assertSame(b.liveImage, ConanliveViewLoadingDialogBinding.bind(b.getRoot()).liveImage);
    }
}

/*
 * Hosts pages through an optional PageNavigator: onCreate builds one only when
 * PageNavigator.shouldUse allows it, runs setUp and start before the base activity is created and
 * finishCreate after, and back presses go first to the navigator's current fragment.
 */
package com.vallenix.zebra.live.common.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import unnamed.ActivityLifecycleTracker;
import unnamed.BackPressHandler;
import unnamed.PageNavigator;

public class ReusingActivity extends BaseActivity {

    public PageNavigator pageNavigator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityLifecycleTracker.onActivityCreate(this);

        if (PageNavigator.shouldUse(this)) {
            pageNavigator = new PageNavigator(this);
        }
        // pageNavigator stays null when shouldUse declined, so every navigator call here and in
        // onBackPressed is guarded.
        if (pageNavigator != null) {
            pageNavigator.setUp();
            pageNavigator.start();
        }
        super.onCreate(savedInstanceState);
        if (pageNavigator != null) {
            pageNavigator.finishCreate();
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityLifecycleTracker.onActivityResume(this);
    }

    @Override
    public void onBackPressed() {
        PageNavigator navigator = pageNavigator;
        if (navigator != null) {
            Fragment currentFragment = navigator.currentFragment;
            // Only a fragment implementing BackPressHandler can consume the press; any other
            // fragment, or no navigator, gets the default handling at the end.
            if (currentFragment instanceof BackPressHandler) {
                // If the backPress is not handled by current fragment then we let ReusingActivity handle it.
                if (!((BackPressHandler) currentFragment).handleBackPress()) {
                    super.onBackPressed();
                }
                // Returning here keeps a press the fragment handled from also reaching the default
                // handler.
                return;
            }
        }
        super.onBackPressed();
    }
}

package com.vallenix.zebra.live.module.large.chat.input

import com.vallenix.zebra.live.R
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.vallenix.zebra.live.module.chat.FullWidthChatBar
import com.vallenix.zebra.live.module.chat.FullWidthInputActivity
import unnamed.ActivityLifecycleTracker

class LargeFullWidthInputActivity : FullWidthInputActivity() {
    override fun getLayoutId(): Int {
        return R.layout.conanlive_activity_full_width_input
    }

    // The blank-area view: a tap there cancels the input.
    override val outsideView: View
        get() = findViewById(R.id.live_blank)

    override fun createInputBar(): FullWidthChatBar {
        return LargeFullWidthChatBar(this, barType)
    }

    override val container: ViewGroup
        get() = findViewById(R.id.live_input_block)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracked before super.onCreate, so the creation is recorded before the base class sets up
        // the input bar.
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }
}

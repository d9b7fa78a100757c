/*
 * Passes a share action to a new activity through one static slot: start stores the action and
 * launches the activity, whose onCreate takes the action out and runs it with itself.
 */
package com.vallenix.android.solar.share.qq

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * Runs a QQ share from an activity of its own, so QQ's answer comes back here rather than to the
 * caller's page: [start] opens it and the share runs with it once created; it closes when QQ
 * returns.
 */
class QQShareRouterActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val action = pendingShare
        // Cleared before running, so a recreated or later instance does not run the same share
        // again.
        pendingShare = null
        action?.invoke(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        finish()
    }

    companion object {
        /**
         * One slot only: a second start before the first activity is created replaces the first
         * action.
         */
        private var pendingShare: ((Activity) -> Unit)? = null

        @JvmStatic
        fun start(activity: Activity, share: (Activity) -> Unit) {
            pendingShare = share
            activity.startActivity(Intent(activity, QQShareRouterActivity::class.java))
        }
    }
}

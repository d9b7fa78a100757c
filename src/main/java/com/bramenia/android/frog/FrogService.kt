/*
 * Exposes a binder to secondary processes and relays each call to the matching Frog method in this
 * process.
 */
package com.bramenia.android.frog

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.bramenia.android.frog.model.FrogData
import unnamed.Frog

internal class FrogService : Service() {

    private val binder = FrogStub()
    override fun onBind(intent: Intent?): IBinder = binder

    /**
     * Null arguments are ignored. sendLog and sendEvent carry session names and map to
     * beginSession and endSession, matching the calls made in Frog.kt.
     */
    class FrogStub : FrogClient.FrogClientStub() {
        override fun sendLog(sessionName: String?) {
            sessionName ?: return
            Frog.beginSession(sessionName)
        }

        override fun saveData(data: FrogData?) {
            data ?: return
            Frog.log(data)
        }

        override fun flush() {
            Frog.flush()
        }

        override fun sendEvent(sessionName: String?) {
            sessionName ?: return
            Frog.endSession(sessionName)
        }
    }

}

/*
 * Supplies the system AudioManager by looking it up from the application context held by
 * AppContextHolder on every call.
 */
package com.vallenix.zebra.live.module.replay.gesture

import android.content.Context
import android.media.AudioManager
import unnamed.AppContextHolder

object AudioServiceProvider: () -> AudioManager {
    override fun invoke(): AudioManager {
        return AppContextHolder.get().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
}

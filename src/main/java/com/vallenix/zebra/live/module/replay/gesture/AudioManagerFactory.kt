/*
 * Supplies the system AudioManager from the application-wide context, as a no-argument function
 * returning it.
 */
package com.vallenix.zebra.live.module.replay.gesture

import android.content.Context
import android.media.AudioManager
import unnamed.AppContextHolder

internal object AudioManagerFactory : () -> AudioManager {

    override fun invoke(): AudioManager {
        return AppContextHolder.getContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

}

/*
 * Implementers receive the IconicsAnimationProcessor concerned in both a and b.
 */
package unnamed

import androidx.annotation.RequiresApi
import com.mikepenz.iconics.animation.IconicsAnimationProcessor

/**
 * No API level is given in these annotations.
 */
@RequiresApi()
interface IconicsAnimationPauseListener {
    @RequiresApi()
    fun a(processor: IconicsAnimationProcessor)

    @RequiresApi()
    fun b(processor: IconicsAnimationProcessor)
}

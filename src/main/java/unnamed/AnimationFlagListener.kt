/*
 * Holds a shared boolean box true while an animator runs and false once it ends, so clicks can be
 * ignored during a fade.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import kotlin.jvm.internal.Ref

class AnimationFlagListener(private val isAnimation: Ref.BooleanRef) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        isAnimation.element = true
    }

    override fun onAnimationEnd(animation: Animator) {
        isAnimation.element = false
    }
}

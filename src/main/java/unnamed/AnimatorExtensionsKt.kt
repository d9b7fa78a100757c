/*
 * Extension helpers for Android Animator listeners: one forwards every callback to a given
 * listener but detaches itself after the first end, one runs a lambda on every end and returns the
 * animator for chaining, and one drops all listeners before cancelling.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import kotlin.Unit

infix fun Animator.addOneShotListener(listener: Animator.AnimatorListener) = addListener(object : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) = listener.onAnimationCancel(animation)

        override fun onAnimationEnd(animation: Animator) {
            // The wrapper, not the given listener, is what is registered, so removeListener(this)
            // removes the wrapper; it runs before forwarding, so the listener gets the end
            // callback once even if it restarts the animator.
            removeListener(this)
            listener.onAnimationEnd(animation)
        }

        override fun onAnimationRepeat(animation: Animator) = listener.onAnimationRepeat(animation)

        override fun onAnimationStart(animation: Animator) = listener.onAnimationStart(animation)
    })

infix fun Animator.addEndListener(onAnimationEnd: () -> Unit) = also {
    // This adapter is never removed, so the lambda runs after every end of the animation, not just
    // the first.
    addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) = onAnimationEnd.invoke()
    })
}

fun Animator.cancelAndClearListeners() {
    // Listeners are removed before cancel so that none of them receives the cancel or end
    // callbacks it triggers.
    removeAllListeners()
    cancel()
}

/*
 * Stops the background wave after num cycles: with num 2, the first repeat is only counted, and
 * the second cancels the wave and sets its progress back to zero.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class WaveRepeatListener(
    private val num: Int,
    private val presenter: ChatRobotPresenter,
) : AnimatorListenerAdapter() {
    private var count = 1
    override fun onAnimationRepeat(animation: Animator) {
        super.onAnimationRepeat(animation)
        if (count++ >= num) {
            presenter.robotContainer.ivRobotBgWave.cancelAnimation()
            presenter.robotContainer.ivRobotBgWave.progress = 0f
            return
        }
    }
}

/*
 * Moves the robot from one finished WebP animation to the next stage, using the presenter's shared
 * nextState. playState registers it on a single drawable. At start, it checks whether a different
 * state was queued in the meantime; at end, it picks the next state. Either path unregisters the
 * callback and hands the chosen state to applyStateInternal in the presenter's scope.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.github.penfeizhou.animation.webp.WebPDrawable
import kotlinx.coroutines.launch

class PlayStateCallback(
    private val presenter: ChatRobotPresenter,
    private val botState: TaskStage,
    private val drawable: WebPDrawable,
) : Animatable2Compat.AnimationCallback() {
    override fun onAnimationStart(drawable: Drawable?) {
        // A different state queued before this animation began cuts it short, while a queued copy
        // of the same state lets it play.
        if (presenter.nextState != null && presenter.nextState != botState) {
            presenter.logState("onAnimationStart, but switch to next, botState: $botState, nextState: ${presenter.nextState}")
            this@PlayStateCallback.drawable.stop() // stop playing, then apply the queued state
            resumeState(presenter.nextState!!)
        } else {
            presenter.logState("onAnimationStart, botState: $botState, nextState: ${presenter.nextState}")
        }
    }

    override fun onAnimationEnd(drawable: Drawable?) {
        presenter.logState("onAnimationEnd, botState: $botState, nextState: ${presenter.nextState}")
        nextState(botState)
    }

    private fun nextState(
        botState: TaskStage
    ) {
        // loop state replays itself unless a next state is queued, other states fall back to the default state
        val nexState = if (ChatStateHelper.isLoopState(botState)) {
            presenter.nextState ?: botState
        } else {
            presenter.nextState ?: TaskStage.defaultStage
        }
        resumeState(nexState)
    }

    private fun resumeState(nextState: TaskStage) {
        // Unregistering first stops later callbacks on this drawable from starting another
        // transition.
        this@PlayStateCallback.drawable.unregisterAnimationCallback(this)
        presenter.scope().launch {
            presenter.applyStateInternal(nextState)
        }
    }
}

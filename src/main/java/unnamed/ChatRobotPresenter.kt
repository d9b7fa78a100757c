/*
 * Drives the chat robot view. It collects the view model's layout, pending-job and state flows,
 * and turns each TaskStage into an animated WebP shown in ivRobot. A click fades the robot against
 * its progress text. bind must run first, because it sets the lateinit robotContainer that every
 * other method reads. playingState and nextState are shared with PlayStateCallback, which picks
 * the next state when a one-shot animation ends.
 */
package unnamed

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.github.penfeizhou.animation.webp.WebPDrawable
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCompositionChatRobotBinding
import kotlin.Unit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatRobotPresenter(
    private val logBotEnabled: Boolean,
) : BaseChatFragment() {
    /**
     * Set only by bind; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var robotContainer: MetisThothViewCompositionChatRobotBinding
    private val eventsModel by lazy { viewModelProvider.get(ChatLogHelper::class.java) }
    val viewModel by lazy { viewModelProvider.get(ChatViewModel::class.java) }

    private fun setupClickListener() {
        val robot = robotContainer
        // Both boxes are made once per bind and captured by the listener, so every click shares
        // one fade flag and one pending reshow job.
        val isAnimation = Ref.BooleanRef()
        val job = Ref.ObjectRef<Job?>()
        robot.pbRobot.setOnClickListener(View.OnClickListener { view ->
            onRobotClick(isAnimation, job, robot, view)
        })
    }

    /**
     * Stage whose animation was started last; it stays null until something plays, and the layout
     * event starts Init only while it is null.
     */
    private var playingState: TaskStage? = null
    var nextState: TaskStage? = null // should play after playingState finish

    fun logState(log: String) {
        if (!logBotEnabled) return
        SwitchableLog.log("aiBotState", log)
    }

    private fun observeStates() {
        viewModel.layoutShowEvent.onEach {
            logState(">>> receive chatLayoutShowEvent")
            if (playingState == null) {
                applyStateInternal(TaskStage.Init)
            }
        }.launchIn(scope())

        // Each non-null pending job value plays the wave once; null values are ignored.
        viewModel.pendingJob.onEach {
            if (it == null) return@onEach
            playWaveAnimation()
        }.launchIn(scope())

        viewModel.state.onEach { incoming ->
            logState(">>> incoming aiBotState: $incoming, playingState: $playingState, nextState: $nextState")

            // While a stage-type state plays, an incoming Response is dropped rather than queued.
            if (playingState?.let { ChatStateHelper.isStage(it) } == true && incoming == TaskStage.Response) {
                logState("playing is stage, skip response anim, playingState: $playingState, nextState: $nextState")
                return@onEach
            }

            // A non-interruptible state keeps playing, and the incoming state overwrites any
            // earlier queued one, so only the latest waits for PlayStateCallback.
            if (playingState != null && !ChatStateHelper.isInterruptible(playingState!!)) {
                nextState = incoming
                logState("playing can't interruptible, playingState: $playingState, nextState: $nextState")
                return@onEach
            }

            when (incoming) {
                // Init from the state flow is ignored here; only the layout event or
                // applyStateInternal starts it.
                TaskStage.Init -> Unit
                else -> playState(incoming)
            }
        }.launchIn(scope())
    }

    private fun onRobotClick(
        isAnimation: Ref.BooleanRef,
        job: Ref.ObjectRef<Job?>,
        binding: MetisThothViewCompositionChatRobotBinding,
        view: View
    ) {
        // Clicks during a running fade are ignored; otherwise the earlier reshow timer is
        // cancelled, so at most one stays pending.
        if (isAnimation.element) return
        job.element?.cancel()

        val listener = AnimationFlagListener(isAnimation)
        doToggleRobotFadeAnimation(listener = listener)
        job.element = scope().launch {
            // After three seconds, a hidden or half-faded robot is faded back in; if it is fully
            // visible, nothing happens.
            delay(3000L)
            if (binding.ivRobot.alpha != 1f) {
                doToggleRobotFadeAnimation(true, listener = listener)
            }
        }
    }

    fun bind(robotContainer: MetisThothViewCompositionChatRobotBinding) {
        this.robotContainer = robotContainer

        setupClickListener()
        observeStates()
    }


    /**
     * shows the init animation directly, other states are played via playState.
     */
    suspend fun applyStateInternal(
        botState: TaskStage?
    ) {
        // A null stage falls back to TaskStage.defaultStage.
        val botState = botState ?: TaskStage.defaultStage
        when (botState) {
            TaskStage.Init -> {
                playingState = botState
                nextState = null
                withContext(Dispatchers.Main) {
                    val drawable = WebPDrawable.fromResource(requireActivity(), R.drawable.metis_thoth_ai_anim_init)
                    // Init loops with no callback registered, so it never starts a transition by
                    // itself; a later state from the flow replaces it.
                    drawable.setLoopLimit(Int.MAX_VALUE)
                    Glide.with(requireActivity())
                        .load(drawable)
                        .placeholder(R.drawable.metis_thoth_ai_anim_first_frame)
                        .into(robotContainer.ivRobot)
                }
            }

            else -> playState(botState)
        }
    }



    /**
     * Replaces earlier wave listeners so only the newest repeat count applies.
     */
    fun playWaveAnimation(num: Int = 1) {
        robotContainer.ivRobotBgWave.removeAllAnimatorListeners()
        val listener = WaveRepeatListener(num, this)
        robotContainer.ivRobotBgWave.addAnimatorListener(listener)
        robotContainer.ivRobotBgWave.playAnimation()
    }

    /**
     * play the animation of the state once.
     */
    private suspend fun playState(
        botState: TaskStage
    ) = withContext(Dispatchers.Main) {
        // Clearing nextState here means PlayStateCallback treats only states queued after this
        // start as pending.
        playingState = botState
        nextState = null
        logState("intent to play state: $botState")
        val drawable = WebPDrawable.fromResource(requireActivity(), ChatStateHelper.animationRes(botState))
        // A single loop lets onAnimationEnd fire, so PlayStateCallback can choose the next state.
        drawable.setLoopLimit(1)

        val callback = PlayStateCallback(this@ChatRobotPresenter, botState, drawable)
        drawable.registerAnimationCallback(callback)

        setBotResource(drawable)
    }

    private fun setBotResource(resource: WebPDrawable) =
        Glide.with(requireActivity())
            .load(resource)
            .placeholder(R.drawable.metis_thoth_ai_anim_first_frame)
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(drawable: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    robotContainer.ivRobot.setImageDrawable(drawable)
                    // Returning true tells Glide the resource was handled, so the drawable is set
                    // directly instead of through the target.
                    return true
                }

                // Returning false leaves the failure to Glide's normal handling for the target.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean = false
            })
            .into(robotContainer.ivRobot)


    fun updateProgress(percent: Int?) {
        // A null percent disables the bar and leaves the shown value as it was; 42 sets the bar to
        // 42 and the text to "42%".
        robotContainer.pbRobot.isEnabled = percent != null
        percent?.let {
            robotContainer.pbRobot.progress = it
            robotContainer.tvProgress.text = "$it%"
        }
    }

    fun doToggleRobotFadeAnimation(forceShow: Boolean = false, listener: Animator.AnimatorListener) {

        val doShow = if (!forceShow) {
            // The robot is shown when it is mostly transparent: alpha 0.2 fades it in, and alpha 1
            // fades it out.
            robotContainer.ivRobot.alpha < 0.5f
        } else {
            true
        }
        if (doShow) {
            eventsModel.logUrl("/click/CompositionTutorship/AIProcress")
        }

        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                robotContainer.run {
                    // Fading out at animatedValue 0.3 gives ivRobot alpha 0.7 and both progress
                    // texts 0.3, so the two layers sum to full opacity.
                    ivRobot.alpha = if (doShow) it.animatedValue as Float else 1 - (it.animatedValue as Float)
                    tvProgress.alpha = 1 - ivRobot.alpha
                    tvProgressHint.alpha = 1 - ivRobot.alpha
                }
            }
            duration = 300
            addListener(listener)
            start()
        }
    }
}

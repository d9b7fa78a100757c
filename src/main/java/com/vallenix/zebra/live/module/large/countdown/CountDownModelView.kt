/*
 * Shows a minutes-and-seconds countdown overlay aligned with an anchor view, and plays a short tip
 * audio as the countdown nears its end. `init` must be called first: it inflates the overlay into
 * the anchor's parent, then starts collecting two flows from an activity-scoped
 * `CountDownViewModel` on `lifecycleScope`. `playerStatus` creates or tears down a `YLPlayer`.
 * Each `countDownFlow` state updates the digits, highlight and visibility, and can fire the tip
 * playback. The player, the `isPrepared` flag and `viewBind` are shared by the flow callbacks, the
 * activity destroy observer and the UI helpers.
 */
package com.vallenix.zebra.live.module.large.countdown

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.vallenix.engine.playerv2.YLPlayer
import com.vallenix.engine.playerv2.YLPlayerDataSource
import com.vallenix.engine.playerv2.YLPlayerOptions
import com.vallenix.engine.render.common.ZipUtils
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import com.vallenix.zebra.live.databinding.ConanliveViewCountDownBinding
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LiveFileUtils
import unnamed.SwitchableLog
import unnamed.ToastUtils
import unnamed.activity

class CountDownModelView : BaseModelView() {
    private lateinit var viewBind: ConanliveViewCountDownBinding
    private val fileName = "conanlive_countdown_tip_audio.mp3"
    /**
     * Resolved lazily, so `fragmentActivity` is read only on first use, and kept in app storage so
     * the asset is copied at most once while the file exists.
     */
    private val audioFile by lazy {
        val file = LiveFileUtils.getStorageDir(fragmentActivity.applicationContext)
        File(file, fileName)
    }
    /**
     * Scoped to the activity, so this view shares the countdown state with anything else using the
     * same activity's provider.
     */
    private val viewModel: CountDownViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(CountDownViewModel::class.java)
    }
    private var ylPlayer: YLPlayer? = null
    private var isPrepared = false

    fun init(liveKeyNoteView: View) {
        initView(liveKeyNoteView)
        initFlow()
    }

    private fun initView(view: View) {
        // `viewBind` is only assigned when the anchor's parent is a `ConstraintLayout`, and every
        // later UI update reads it.
        val root = view.parent
        if (root is ConstraintLayout) {
            viewBind = ConanliveViewCountDownBinding.inflate(
                view.activity!!.layoutInflater,
                root,
                true
            ).apply {
                // `ConstraintSet` addresses views by id, so the inflated root needs a unique one
                // before it can be connected.
                this.root.id = View.generateViewId()
                val cs = ConstraintSet()
                // Cloning first keeps the parent's existing constraints, so `applyTo` only adds
                // the overlay's start, end and top links to the anchor.
                cs.clone(root)
                cs.connect(
                    this.root.id, ConstraintSet.START,
                    view.id, ConstraintSet.START
                )
                cs.connect(
                    this.root.id, ConstraintSet.END,
                    view.id, ConstraintSet.END
                )
                cs.connect(
                    this.root.id, ConstraintSet.TOP,
                    view.id, ConstraintSet.TOP
                )
                cs.applyTo(root)
            }
            // The overlay starts hidden and appears only once a non-finished countdown state
            // arrives.
            dismissView()
        }
    }

    private fun dismissView() {
        viewBind.root.isVisible = false
    }

    private fun initFlow() {
        fragmentActivity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                destroyPlayer()
            }
        })
        viewModel.playerStatus.onEach {
            if (it == true) {
                preparePlayer()
            } else {
                destroyPlayer()
            }
        }.launchIn(lifecycleScope)
        // This `onEach` runs only through the chain launched below, so the UI updates and the tip
        // share one collector.
        val countDown = viewModel.countDownFlow.filterNotNull().onEach(::onCountDown)
        countDown.map { it.time }
            .distinctUntilChanged()
            // 剩余四秒开始播放音频
            .filter { it == 4_000L }
            .onEach { onPlayerTip() }
            .launchIn(lifecycleScope)
    }

    private fun onCountDown(countDown: CountDownViewModel.CountDownState) {
        // A `Finished` state hides the overlay, and any other state shows it.
        viewBind.root.isVisible = countDown !is CountDownViewModel.CountDownState.Finished
        // Highlighting applies only to `Running` states whose `highLight` flag is set.
        setCountDownUIState(countDown is CountDownViewModel.CountDownState.Running && countDown.highLight)
        setTimeInMs(countDown.time)
        if (countDown is CountDownViewModel.CountDownState.Finished) {
            stopCount()
            dismissView()
        }
        // The toast needs a started countdown that ended as `CANCELED`, so other end reasons or a
        // countdown that never began stay silent.
        if (viewModel.hasStarted() &&
            countDown is CountDownViewModel.CountDownState.Finished &&
            countDown.type == CountDownViewModel.EndReason.CANCELED
        ) {
            ToastUtils.show(fragmentActivity, "主讲结束倒计时")
        }
    }

    private fun onPlayerTip() {
        // A tip that arrives before the player reports prepared is skipped, not queued.
        if (isPrepared) {
            // Rewinding first makes each tip play from the start, even after an earlier playback
            // or a pause in `stopCount`.
            ylPlayer?.seekTo(0, 1)
            SwitchableLog.log("CountDownModuleView", "mediaPlayer start: ${ylPlayer?.play()}")
        }
    }

    private fun preparePlayer() {
        // Any existing player is released first, so repeated true statuses never leave two players
        // alive.
        destroyPlayer()
        lifecycleScope.launch(CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
        }) {
            // The asset copy runs on the IO dispatcher, and only when the file is absent.
            if (!audioFile.exists()) {
                doCopy()
            }
            ylPlayer = createYLPlayer()
            ylPlayer?.setOnPreparedListener {
                isPrepared = true
            }
            ylPlayer?.prepare()
        }
    }

    private suspend fun doCopy() {
        withContext(Dispatchers.IO) {
            ZipUtils.copyFileFromAssets(
                fragmentActivity,
                fileName,
                audioFile.absolutePath
            )
        }
    }

    private fun createYLPlayer(): YLPlayer {
        return YLPlayer(fragmentActivity).apply {
            val ylPlayerDataSource = YLPlayerDataSource().apply {
                path = audioFile.absolutePath
                presetMediaMine = 1
            }
            setDataSource(ylPlayerDataSource, false)

            val ylPlayerOptions = YLPlayerOptions()
            ylPlayerOptions.useAudioEngine = true
            setOptions(ylPlayerOptions)

            // With looping off, the tip plays once per trigger.
            this.setLooping(false)
        }
    }

    private fun stopCount() {
        // Forces the display to 00:00 when the countdown finishes.
        setTimeInMs(0)
        if (isPrepared) {
            ylPlayer?.pause()
        }
    }

    private fun destroyPlayer() {
        ylPlayer?.destroy()
        ylPlayer = null
    }

    fun setCountDownUIState(isHighLight: Boolean) {
        viewBind.minute.isSelected = isHighLight
        viewBind.second.isSelected = isHighLight
    }

    fun setTimeInMs(timeInMs: Long) {
        val (min, sec) = formatDurationInMsToMinuteAndSecond(timeInMs)
        viewBind.minute.text = min
        viewBind.second.text = sec
    }

    /**
     * Minutes are not capped at 59 and seconds are truncated. For example, 125_000 ms gives "02"
     * and "05", and 4_999 ms gives "00" and "04".
     */
    private fun formatDurationInMsToMinuteAndSecond(timeInMs: Long): Pair<String, String> {
        val minutes = timeInMs / (1000 * 60)
        val seconds = timeInMs / 1000 % 60
        return Pair(
            String.format("%02d", minutes),
            String.format("%02d", seconds)
        )
    }
}

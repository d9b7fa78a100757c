/*
 * Plays a recorded packet stream against a playback clock on its own timer thread, handing packets
 * to a dispatcher and the replay engine once they are due. prepare builds the clock, source and
 * stream and starts the thread. play, pause, seekTo and setPlaySpeed run on other threads and
 * reach the loop only through the shared lock, its condition and the fields paused, incomingSeek
 * and seekNpt. Each pass of the loop first blocks while paused, then settles any pending seek
 * until confirmSeek marks it confirmed, then releases due packets and sleeps until the next one.
 * Long gaps without data are reported as an error through the callback, and playback is paused.
 */
package unnamed

import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.vallenix.zebra.live.engine.IReplayEngineCallback
import com.vallenix.zebra.live.engine.MediaInfo
import com.vallenix.zebra.live.engine.ReplayEngine
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import kotlin.Unit
import kotlin.jvm.JvmOverloads
import kotlin.math.max

internal class ReplayPacketPlayer @JvmOverloads constructor(private val roomInterface: IRoomInterface<*>, val replayEngineCallback: IReplayEngineCallback, private val isPacketErrorStarving: Boolean = true) {

    // 播放器状态
    private lateinit var stream: ReplayPacketStream
    /**
     * Set by prepare together with stream, timerThread and source; because they are lateinit, any
     * call that reaches them before prepare throws.
     */
    private lateinit var nptTimer: NptTimer

    // seek管理
    private var seekNpt: Long = 0
    /**
     * Only the latest seek's task is kept; seekTo cancels the previous task before it starts
     * another.
     */
    private var seekTask: SeekTask? = null
    /**
     * Written by seekTo and taken by the timer thread in stepPlayback, while currentSeek holds the
     * seek whose confirmation the thread is waiting for; confirmSeek checks both.
     */
    private var incomingSeek: ConfirmedRecord? = null
    private var currentSeek: ConfirmedRecord? = null

    // 同步控制
    private val lock = ReentrantLock()
    /**
     * Every state change (seek, speed, play, pause, confirmation) signals this so the timer thread
     * re-checks the condition it is waiting on.
     */
    private val condition = lock.newCondition()

    /**
     * Starts true, so the timer thread blocks until play or a seek.
     */
    private var paused = true
    /**
     * Wall-clock milliseconds when starving began; Long.MAX_VALUE means not starving and keeps the
     * elapsed check in setStarving negative.
     */
    private var starvingSince = Long.MAX_VALUE
    // 播放器控制
    private val dispatcher: ReplayPacketDispatcher = ReplayPacketDispatcher(replayEngineCallback)
    private lateinit var timerThread: Thread

    /**
     * Runs until stop interrupts the thread; an interrupt during any await surfaces as an
     * exception, which is caught below and also ends the loop.
     */
    private val playRunnable: Runnable = Runnable {
        try {
            while (!Thread.currentThread().isInterrupted) {
                if (stepPlayback()) {
                    playPackets()
                }
            }
        } catch (e: Exception) {
            Log.e("ReplayPacketPlayer", "Error: ${e}.message, ${e.cause}")
        }
    }

    /**
     * Gives each seek its own id, so confirmSeek only marks the record whose id matches.
     */
    private val seekIdCounter = AtomicInteger(0)

    /**
     * Main-looper handler that carries only the starving timeout; cancelPendingCallbacks clears
     * everything queued on it.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Fires 15 s after prepare unless play or an error cancels it first, and reports an error only
     * when there is no network.
     */
    private val starvingTimeout: () -> Unit = {
        if (!NetUtils.isNetworkConnected(AppContextHolder.getContext())) {
            notifyStarvingError()
        }
    }

    private lateinit var source: ReplayPacketSource

    val isPlaying: Boolean
        get() = !paused

    private fun currentNpt(): Long {
        return nptTimer.getCurNpt()
    }

    private fun scheduleStarvingTimeout() {
        handler.postDelayed({ starvingTimeout() }, 15000L)
    }

    /**
     * Cancels the pending timeout first so that it cannot report a second error, then reports and
     * pauses; pause returns early if the timer thread is not alive.
     */
    private fun notifyStarvingError() {
        Log.d("ReplayPacketPlayer", "notify starving error")
        cancelPendingCallbacks()
        replayEngineCallback.onError(600, 0)
        pause()
    }

    /**
     * Each starving=true call restarts the clock, so the error only trips when two such calls are
     * more than 15 s apart with no false between them, e.g. starving at 0 and again at 16000 ms.
     */
    private fun setStarving(starving: Boolean) {
        Log.d("ReplayPacketPlayer", "starving is $starving")
        replayEngineCallback.onReplayLoadingStatus(starving)
        if (starving) {
            if (System.currentTimeMillis() - starvingSince > 15000L) {
                notifyStarvingError()
            }

            starvingSince = System.currentTimeMillis()
        } else {
            starvingSince = Long.MAX_VALUE
        }
    }

    /**
     * Caps a seek target at the replay duration, e.g. duration 60000 and npt 90000 give 60000;
     * without replay info it returns -1, and seekTo then does nothing, as it does for any negative
     * result.
     */
    private fun clampNpt(npt: Long): Long {
        val replayInfo = roomInterface.replayContext?.replayInfo
        return if (replayInfo != null) Math.min(replayInfo.duration, npt) else -1L
    }

    /**
     * Blocks while paused with no seek pending, then settles seeks one at a time. The latest
     * record moves to currentSeek, the clock and stream restart at its npt, and the thread waits,
     * flagged as starving, until confirmSeek marks the record or a newer seek replaces it. Returns
     * true only when not paused, so the loop plays packets only then.
     */
    fun stepPlayback(): Boolean {
        try {
            lock.lock()
            Log.d("ReplayPacketPlayer", "safeRun, lock: " + Thread.currentThread().name)
            // A loop rather than a single await, because signals are also sent for speed changes
            // and other reasons, and spurious wakeups are possible.
            while (paused && incomingSeek == null) {
                nptTimer.setElapse(false)
                Log.d("ReplayPacketPlayer", "canPlay, wait pause")
                condition.await()
            }
        } finally {
            lock.unlock()
            Log.d("ReplayPacketPlayer", "safeRun, unlock: " + Thread.currentThread().name)
        }

        Log.d("ReplayPacketPlayer", "canPlay, incomingSeek notNull " + (incomingSeek != null))
        // A newer seek arriving during the confirmation wait ends that wait early, and this loop
        // then runs again for the newer seek.
        while (incomingSeek != null) {
            try {
                lock.lock()
                currentSeek = incomingSeek
                incomingSeek = null
            } finally {
                lock.unlock()
            }
            // The lock is released here so seekTo and confirmSeek are not blocked while the stream
            // re-requests data.
            nptTimer.reset(currentSeek!!.npt)
            stream.requestFrom(currentSeek!!.npt)

            try {
                lock.lock()

                Log.d("ReplayPacketPlayer", "safeRun, lock: " + Thread.currentThread().name)


                while (incomingSeek == null && !currentSeek!!.confirmed) {
                    Log.d("ReplayPacketPlayer", "canPlay, wait seek confirm")
                    nptTimer.setElapse(false)
                    setStarving(true)
                    condition.await()
                }
                setStarving(false)
            } finally {
                lock.unlock()
                Log.d("ReplayPacketPlayer", "safeRun, unlock: " + Thread.currentThread().name)
            }
            currentSeek = null
        }

        // The clock runs only when not paused, including after a seek made while paused.
        nptTimer.setElapse(!paused)
        return !paused
    }

    /**
     * Takes the clock's current npt as the release limit and drains the stream in order: packets
     * earlier than the last seek target are discarded, packets at or before the limit are batched,
     * and the first later packet stops the drain. It then either waits for data, if the stream ran
     * dry, or sleeps until the next packet is due.
     */
    fun playPackets() {
        Log.d("ReplayPacketPlayer", "play packets")
        val curMaxReadNpt = nptTimer.getCurNpt()
        Log.d("ReplayPacketPlayer", "curMaxReadNpt: " + curMaxReadNpt + ", time = " + TimeFormatUtils.format(curMaxReadNpt))
        val packets: MutableList<StreamPacket> = ArrayList()
        while (stream.hasPacket()) {
            val nextPacket = stream.peek()
            if (nextPacket.npt < seekNpt) {
                stream.poll()
            } else {
                if (nextPacket.npt > curMaxReadNpt) {
                    break
                }

                val packet = stream.poll()
                packets.add(packet)
            }
        }
        val dispatched: Boolean = packets.isNotEmpty()
        if (dispatched) {
            Log.d("ReplayPacketPlayer", "dispatch")
            setStarving(false)
            dispatcher.submitPackets(packets)
        }
        val hasNext = stream.hasPacket()
        // With the stream empty, the clock is frozen so playback time does not run ahead of
        // missing data, and data is re-requested from the frozen position.
        if (!hasNext) {
            Log.d("ReplayPacketPlayer", "starving")
            setStarving(true)
            nptTimer.setElapse(false)
            stream.requestFrom(nptTimer.getCurNpt())
            var waited: Long = 0
            try {
                lock.lock()
                Log.d("ReplayPacketPlayer", "safeRun, lock: " + Thread.currentThread().name)
                // Polls in 100 ms slices, so 151 empty slices (over 15000 ms) raise the starving
                // error; a seek or new data ends the wait sooner.
                while (incomingSeek == null && !stream.hasPacket()) {
                    Log.d("ReplayPacketPlayer", "play wait until timeout, " + waited)
                    val waitMs: Long = 100
                    this.condition.await(waitMs, TimeUnit.MILLISECONDS)
                    waited += waitMs
                    if (waited > 15000L) {
                        notifyStarvingError()
                        break
                    }
                }
            } finally {
                lock.unlock()
                Log.d("ReplayPacketPlayer", "safeRun, unlock: " + Thread.currentThread().name)
            }
            // After a seek the clock is left stopped; stepPlayback resets it and restarts it.
            if (incomingSeek == null) {
                nptTimer.setElapse(true)
            }
        } else {
            setStarving(false)
            // The gap to the next packet, in stream time, is floored at 30 and divided by speed to
            // get wall time. For example, next at 5000, clock at 4000 and speed 2 give 1000 and a
            // 500 ms wait; a gap of 10 becomes 30 and a 15 ms wait.
            val nextNpt = stream.peek().npt
            var sleepTime = nextNpt - nptTimer.getCurNpt()
            Log.d("ReplayPacketPlayer", "nextTime: $sleepTime")
            sleepTime = max(sleepTime, 30L)
            var wait = (sleepTime.toFloat() / nptTimer.getSpeed()).toLong()
            try {
                lock.lock()
                Log.d("ReplayPacketPlayer", "safeRun, lock: " + Thread.currentThread().name)
                val end = currentNpt() + sleepTime
                while (incomingSeek == null && wait > 0) {
                    Log.d("ReplayPacketPlayer", "nextTime in while: $wait")
                    condition.await(wait, TimeUnit.MILLISECONDS)
                    // After any wakeup the remaining wait is recomputed from the clock and the
                    // current speed, so a speed change takes effect at once. While pause has
                    // frozen the clock the wait stays positive, and the thread keeps waiting here
                    // until a seek arrives or play restarts the clock.
                    wait = ((end - currentNpt()).toFloat() / nptTimer.getSpeed()).toLong()
                    if(nextNpt == Long.MAX_VALUE && paused) break
                }
            } finally {
                lock.unlock()
                Log.d("ReplayPacketPlayer", "safeRun, unlock: " + Thread.currentThread().name)
            }
        }
    }

    /**
     * Seeks are asynchronous: this records the target and a fresh id, starts a SeekTask on the
     * thread pool, resets the dispatcher's engine and wakes the timer thread, which then waits in
     * stepPlayback for confirmSeek with the same id.
     */
    fun seekTo(npt: Long) {
        val seekNpt = clampNpt(npt)
        if (seekNpt < 0L) {
            return
        }
        try {
            lock.lock()
            Log.d("ReplayPacketPlayer", "safeRun, lock: " + Thread.currentThread().name)
            seekTask?.cancel(true)
            val seekId = seekIdCounter.getAndAdd(1)
            // Kept for playPackets, which drops any packet earlier than this target.
            this.seekNpt = seekNpt
            Log.d("ReplayPacketPlayer", "seekTo($seekNpt), seekId = $seekId")
            incomingSeek = ConfirmedRecord(seekId, seekNpt)
            seekTask = SeekTask(seekId, seekNpt, source, this).also {
                it.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            }
            dispatcher.resetEngine()
            condition.signalAll()
        } finally {
            lock.unlock()
            Log.d("ReplayPacketPlayer", "safeRun, unlock: " + Thread.currentThread().name)
        }
    }

    /**
     * Signals so that a sleep in playPackets recomputes its remaining wait with the new speed.
     */
    fun setPlaySpeed(speed: Float) {
        ReplayEngine.setPlaySpeed(speed)
        nptTimer.setSpeed(speed, !paused)
        try {
            lock.lock()
            Log.d("ReplayPacketPlayer", "safeRun, lock: " + Thread.currentThread().name)
            condition.signalAll()
        } finally {
            lock.unlock()
            Log.d("ReplayPacketPlayer", "safeRun, unlock: " + Thread.currentThread().name)
        }
    }

    /**
     * Interrupting ends the timer loop; afterwards play and pause return early because the thread
     * is no longer alive.
     */
    fun stop() {
        Log.d("ReplayPacketPlayer", "stop()")
        if (timerThread.isAlive) {
            timerThread.interrupt()
        }
        nptTimer.setElapse(false)
        stream.close()
        dispatcher.pause()
    }

    /**
     * Cancels the pending starving timeout, then acts only if the timer thread is running and
     * playback is paused, so repeated calls do nothing.
     */
    fun play() {
        Log.d("ReplayPacketPlayer", "play()")
        cancelPendingCallbacks()
        if (!timerThread.isAlive) {
            return
        }
        try {
            lock.lock()
            Log.d("ReplayPacketPlayer", "safeRun, lock: " + Thread.currentThread().name)
            if (paused) {
                paused = false
                ReplayEngine.play()
                dispatcher.flushBuffered()
                condition.signalAll()
                nptTimer.setElapse(true)
            }
        } finally {
            lock.unlock()
            Log.d("ReplayPacketPlayer", "safeRun, unlock: " + Thread.currentThread().name)
        }
    }

    /**
     * Mirrors play: the dispatcher is switched to buffering, the clock stops, and the signal lets
     * the timer thread fall back into its paused wait.
     */
    fun pause() {
        Log.d("ReplayPacketPlayer", "pause()")
        if (!timerThread.isAlive) {
            return
        }
        try {
            lock.lock()
            Log.d("ReplayPacketPlayer", "safeRun, lock: " + Thread.currentThread().name)
            if (!paused) {
                paused = true
                ReplayEngine.pause()
                dispatcher.startBuffering()
                condition.signalAll()
                nptTimer.setElapse(false)
            }
        } finally {
            lock.unlock()
            Log.d("ReplayPacketPlayer", "safeRun, unlock: " + Thread.currentThread().name)
        }
    }

    /**
     * Must run before any other method. It starts the timer thread in the paused state, so nothing
     * plays until play or seekTo is called. When replay info is missing, onMediaInfo receives null
     * because also passes on the null result of let.
     */
    fun prepare(startNpt: Long) {
        Log.d("ReplayPacketPlayer", "prepare $startNpt")
        timerThread = Thread(playRunnable, "player_timer_thread")
        nptTimer = NptTimer(startNpt)
        paused = true

        source = ReplayPacketSource(roomInterface)

        // With isPacketErrorStarving false, stream errors are not turned into starving errors.
        val errorCallback: ErrorCallback? = when {
            isPacketErrorStarving -> object : ErrorCallback {
                override fun onError() {
                    notifyStarvingError()
                }
            }
            else -> null
        }

        val noHistory = ReplayServices.create(roomInterface)

        stream = ReplayPacketStream(source, startNpt, noHistory, errorCallback)
        val streamInfo = roomInterface.replayContext?.replayInfo

        ReplayEngine.setStreamInfo(streamInfo?.streamInfo)

        timerThread.start()

        roomInterface.replayContext?.replayInfo?.let { MediaInfo(0, it.duration.toInt(), 0) }.also {
            replayEngineCallback.onMediaInfo(it)
        }
        dispatcher.resume()
        // Arms the 15 s network check, which play cancels.
        scheduleStarvingTimeout()
    }

    /**
     * Marks the record whose id matches as confirmed, and submits the packets only if currentSeek
     * or incomingSeek is confirmed; results matching neither are dropped unless a record was
     * already confirmed. Because || short-circuits, an already confirmed currentSeek means
     * incomingSeek is not checked in that call. The timer thread is woken and the stream notified
     * in every case.
     */
    fun confirmSeek(seekId: Int, packets: List<StreamPacket>?) {
        Log.d("ReplayPacketPlayer", "confirmSeek($seekId, ${packets?.size})")
        try {
            lock.lock()
            Log.d("ReplayPacketPlayer", "safeRun, lock: " + Thread.currentThread().name)
            if ((isSeekConfirmed(currentSeek, seekId) || isSeekConfirmed(incomingSeek, seekId))
                && packets != null
            ) {
                dispatcher.submitPackets(packets, true)
            }
            condition.signalAll()
            stream.onSeekConfirmed()
        } finally {
            lock.unlock()
            Log.d("ReplayPacketPlayer", "safeRun, unlock: " + Thread.currentThread().name)
        }
    }

    /**
     * 如果列为空返回false
     * 如果列的id不一致返回列的状态
     * 如果列的id一致，返回true，并设置列的确认状态为true
     */
    private fun isSeekConfirmed(seekRequest: ConfirmedRecord?, seekId: Int): Boolean {
        if (seekRequest != null) {
            var seekRequest2 = seekRequest
            if (seekRequest2.id == seekId) {
                seekRequest2.confirmed = true
            }
            seekRequest2 = seekRequest
            return seekRequest2.confirmed
        }
        return false
    }

    private fun cancelPendingCallbacks() {
        handler.removeCallbacksAndMessages(null)
    }

    companion object
}

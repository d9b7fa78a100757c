/*
 * Streams microphone audio to a WebSocket server and can also save the raw bytes to a file.
 * start() launches a sender thread that opens the socket and waits up to 5 seconds for the
 * connection. It then waits for the recorder, which the socket's onOpen callback creates. After
 * that it handles one frame per pass with a 64 ms pause: it posts the bytes to the listener,
 * writes them to the file and sends them with a packet index. Results, errors and readiness reach
 * the listener through one main-thread Handler. stopSender wakes the thread through this object's
 * monitor, stops the recorder, closes the file and joins the thread.
 */
package unnamed

import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.TimeoutException
import okhttp3.Response
import okhttp3.WebSocket

class SpeakAudioSender(
    private val url: String,
    private val fileName: String = "",
    private val otherParams: Map<String, String> = emptyMap(),
    private val text: String = "",
    private val extraInfo: String = ""
) {

    /**
     * Assigned in onOpen on the socket callback thread and read by the sender thread. stopSender
     * clears it.
     */
    private var recorder: AudioRecorder? = null
    /**
     * Created by connectSocket on the sender thread each run. cleanup closes and clears it.
     */
    private var client: AudioWebSocketClient? = null
    private var senderThread: Thread? = null
    /**
     * Open only when a non-blank fileName was given and opening it succeeded. Otherwise writes are
     * skipped.
     */
    private var fileStream: FileOutputStream? = null
    /**
     * Read by the caller, the sender thread and socket callbacks. The loop and both wait methods
     * recheck it on every pass.
     */
    @Volatile
    private var running = false
    /**
     * Keeps startRecorder from starting a second recorder until stopSender resets it.
     */
    @Volatile
    private var recording = false
    private var listener: AudioSenderCallback? = null
    /**
     * Reset to 0 by start. It advances only for sends that did not throw.
     */
    private var packetIndex = 0
    /**
     * Every listener callback is posted here, so listeners always run on the main thread.
     */
    private var handler = Handler(Looper.getMainLooper())
    /**
     * Set only by stopSender. onMessage checks it before forwarding results.
     */
    private var accepting = true

    fun getListener(): AudioSenderCallback? = listener

    fun setListener(listener: AudioSenderCallback?) {
        this.listener = listener
    }

    /**
     * Stops any further callbacks from reaching the caller by closing the socket, dropping pending
     * posts and removing the listener. Stopping the recorder and thread is left to stopSender.
     */
    fun cleanup() {
        client?.close2()
        client = null
        handler.removeCallbacksAndMessages(null)
        listener = null
    }

    fun stop() {
        // cleanup runs first, so the listener is already null and stopSender reports nothing.
        cleanup()
        stopSender(false)
    }

    /**
     * A call while already running is ignored. The sender thread connects the socket itself.
     */
    fun start() {
        if (!running) {
            AppLog.debug("SpeakAudioSender", "start")
            running = true
            packetIndex = 0
            startSenderThread()
        }
    }

    /**
     * accepting=false also makes onMessage drop later server messages. When not running, a caller
     * that still accepts gets an immediate null result.
     */
    fun stopSender(accepting: Boolean) {
        this.accepting = accepting
        if (running) { // 发送停止
            AppLog.debug("SpeakAudioSender", "senderStop")
            val client = client
            // If the socket never connected and results are still wanted, the listener gets null
            // at once.
            if (client != null && !client.isConnected() && accepting) {
                listener?.onResult(null)
            }
            client?.sendStopMessage()
            // Clearing running and notifying under the monitor wakes a thread blocked in
            // waitForConnection or waitForRecorderStarted at once, instead of after its 100 ms
            // wait.
            synchronized(this) {
                running = false
                (this as java.lang.Object).notify()
            }
            // The loop also exits once it finds the recorder null.
            recorder?.stop()
            recorder = null
            recording = false
            closeFileStream()
            try {
                // Blocks the caller until sendLoop returns, which happens at the end of its
                // current read or sleep at the earliest.
                senderThread?.join()
            } catch (e: InterruptedException) {
                AppLog.warn(this, e)
            }
            senderThread = null
        } else {
            if (accepting) {
                listener?.onResult(null)
            }
        }
    }

    /**
     * Null errors are ignored. The teardown is posted, so onError runs before cleanup clears the
     * listener. Posting also keeps stopSender's join off the sender thread, which itself calls
     * fail from waitForConnection.
     */
    private fun fail(err: Throwable?) {
        if (null == err) {
            return
        }
        handler.post {
            listener?.onError(err)
            cleanup()
            stopSender(false)
        }
    }

    fun isRunning(): Boolean = running

    /**
     * Runs on senderThread. Each pass checks the connection and waits for the recorder. A null
     * recorder or a null read ends the loop.
     */
    private fun sendLoop() {
        connectSocket()
        while (running && waitForConnection()) { // 等待录音器初始化完成
            waitForRecorderStarted()
            val rec = recorder ?: break
            // 读取一帧音频数据
            val buffer = rec.read() ?: break
            val remaining = buffer.remaining()
            if (remaining > 0) {
                // The frame is copied out so that one array serves the listener and the file, and
                // a fresh buffer serves the socket. For example, a 640-byte frame gives a 640-byte
                // array and a 640-byte sendBuffer.
                val byteArray = ByteArray(remaining)
                buffer.get(byteArray)
                val sendBuffer = ByteBuffer.allocate(byteArray.size)
                sendBuffer.put(byteArray, 0, byteArray.size)
                // After put the position equals the size. Resetting it makes every byte readable
                // for the send.
                sendBuffer.position(0)

                // 音频数据回调
                handler.post {
                    listener?.onData(byteArray)
                }
                // 保存到文件
                writeToFile(byteArray.clone())
                // 发送音频数据
                if (trySendAudio(sendBuffer, packetIndex)) {
                    packetIndex++
                }
            }
            // Also runs after passes whose buffer was empty.
            Thread.sleep(64)
        }
    }

    /**
     * Does nothing when no file is open. Write errors are only logged, and the stream stays set.
     */
    private fun writeToFile(byteArray: ByteArray) {
        try {
            fileStream?.write(byteArray)
        } catch (e: IOException) {
            AppLog.warn("SpeakAudioSender[writeFileOutputStreamError]", e)
        }
    }

    /**
     * fileStream stays set after closing. Only a successful initFile replaces it.
     */
    private fun closeFileStream() {
        try {
            fileStream?.close()
        } catch (e: IOException) {
            AppLog.warn("SpeakAudioSender[closeFileOutputStreamError]", e)
        }
    }

    private fun connectSocket() {
        // The listener is attached before connect, so onOpen reaches this object.
        client = AudioWebSocketClient(url, text, otherParams, extraInfo).apply {
            setListener(createSocketListener())
            connect()
        }
    }

    /**
     * Exceptions from sendAudioData are logged and give false. With no client the send is skipped
     * but still returns true.
     */
    private fun trySendAudio(sendBuffer: ByteBuffer, packetIndex: Int): Boolean {
        try {
            // 使用局部变量保存 buffer 状态（bytebuf）
            val bufSize: Int = sendBuffer.limit()
            // 发送 buffer 给服务器
            client?.sendAudioData(sendBuffer, packetIndex)
            // 恢复 buffer的 状态（复用）
            sendBuffer.position(0)
            // Restores the buffer to full even if the send consumed it.
            sendBuffer.limit(bufSize)
            return true
        } catch (e: Exception) {
            AppLog.error("SpeakAudioSender", "trySendAudio", e)
        }
        return false
    }

    /**
     * Returns true at once when already connected. Otherwise it polls every 100 ms under the
     * monitor for up to 5000 ms, and stopSender's notify wakes it early.
     */
    private fun waitForConnection(): Boolean {
        // 1.等待连接建立
        if (client?.isConnected() == true) {
            return true
        }
        // 2.循环等待，超时则返回 false
        val timeoutTime = 5000
        val start = System.currentTimeMillis()
        synchronized(this) {
            try {
                while (running && !isConnected() && System.currentTimeMillis() - start < timeoutTime) {
                    (this as java.lang.Object).wait(100)
                }
            } catch (e: InterruptedException) {
                AppLog.warn("SpeakAudioSender", e)
                // An interrupt ends the loop without reporting an error.
                return false
            }

            // A stop during the wait returns quietly, without calling fail.
            if (!running) {
                return false
            }
            if (!isConnected()) {
                AppLog.warn("SpeakAudioSender", TimeoutException("connect timed out"))
                // fail schedules the teardown on the main thread. Returning false ends the loop
                // now.
                fail(TimeoutException("connect timed out"))
                return false
            }
            return true
        }
    }

    /**
     * 等待录音器初始化完成
     */
    private fun waitForRecorderStarted() {
        // The recorder is assigned in onOpen on the socket's thread. After a stop this can return
        // with recorder still null, and the loop then breaks.
        if (this.recorder != null) {
            return
        }
        synchronized(this) {
            try {
                // This wait has no timeout. It ends only when onOpen sets the recorder, running is
                // cleared or the thread is interrupted.
                while (running && recorder == null) {
                    (this as java.lang.Object).wait(100)
                }
            } catch (e: InterruptedException) {
                AppLog.error(this, "waitForRecorderStarted", e)
            }
        }
    }

    /**
     * Called from onOpen. recording stays true until stopSender, so later opens do not start
     * another recorder.
     */
    private fun startRecorder() {
        // 录音器已启动中，无需重复启动
        if (this.recording) {
            return
        }
        AppLog.debug("SpeakAudioSender", "startRecorder")
        this.recording = true
        initFile(fileName)
        // 创建并启动录音器
        recorder = AudioRecorder().apply {
            channelCount = 1
            audioSource = MediaRecorder.AudioSource.MIC
            // Recorder errors go through fail, which tears down on the main thread.
            setErrorListener { e ->
                AppLog.warn("SpeakAudioSender[startRecorderError]", e)
                fail(e)
            }
            start()
        }
    }

    /**
     * A null or blank name means no file output. A failure to create or open the file is only
     * logged, and audio is still sent.
     */
    private fun initFile(fileName: String?) {
        if (fileName.isNullOrBlank()) {
            return
        }
        // A bare file name has no parent, so no directory is made.
        File(fileName).parentFile?.let { FileHelper.makeDirectories(it) }
        val file = File(fileName)
        // 创建文件
        try {
            FileHelper.createFileWithParents(file)
            fileStream = FileOutputStream(file)
        } catch (e: Exception) {
            AppLog.warn("SpeakAudioSender[initFileError]", e)
        }
    }

    private fun startSenderThread() {
        // Each start creates a new thread. stopSender joins and clears it.
        senderThread = Thread { sendLoop() }.also { it.start() }
    }

    private fun createSocketListener(): ReconnectingWebSocket.Listener {
        return object : ReconnectingWebSocket.Listener {
            override fun onConnecting(code: Int) {
                AppLog.debug("SpeakAudioSender", "onConnect")
            }

            override fun onClosed(code: Int, reason: String) {
                AppLog.debug("SpeakAudioSender", "onClose, code: $code, reason: $reason")
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                AppLog.debug("SpeakAudioSender", "onOpen")
                // 发送初始化信息
                client?.sendInitMessage()
                // The recorder is made only on the first open of a run. A reopen keeps the
                // existing one.
                if (running && recorder == null) {
                    startRecorder()
                }
                // Posted on every open, after the recorder start.
                handler.post {
                    listener?.onReady()
                }
            }

            override fun onFailure(e: Throwable, response: Response?) {
                // Failures after a stop are ignored.
                if (isRunning()) { // 发生异常时，停止发送
                    AppLog.error("SpeakAudioSender", "onFailure", e)
                    fail(e)
                }
            }

            override fun onMessage(message: Any?) {
                AppLog.debug("SpeakAudioSender", "onMessage, $message")
                // 若发送已取消，则不接受结果
                if (!accepting) {
                    return
                }
                // The try covers only the posting. Exceptions thrown inside onResult happen later
                // on the main thread and are not caught here.
                try {
                    // 回调结果
                    handler.post {
                        listener?.onResult(message)
                    }
                } catch (e: Exception) {
                    handler.post {
                        listener?.onError(e)
                    }
                }
            }
        }
    }

    /**
     * Zero when no recorder exists, such as before onOpen or after a stop.
     */
    fun getBufferedCount0(): Int = recorder?.bufferedCount ?: 0

    /**
     * False when no client exists.
     */
    fun isConnected() = client?.isConnected() == true

    companion object
}

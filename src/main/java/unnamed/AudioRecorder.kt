/*
 * Captures microphone PCM on a background thread and queues each read as its own buffer for a
 * consumer thread. start and stop flip the shared volatile running flag, which both the capture
 * loop and read() check. A failure while running ends capture and reaches the listener once.
 */
package unnamed

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import java.nio.ByteBuffer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Records 16 kHz 16-bit PCM from the microphone on its own thread; read() hands out the frames in
 * order (null once stopped and drained). Errors go to the error listener.
 */
class AudioRecorder {

    var channelCount = 1
    var audioSource = MediaRecorder.AudioSource.MIC
    var sampleRate = 16000

    private val frames = LinkedBlockingQueue<ByteBuffer>()
    private var errorListener: ((Throwable) -> Unit)? = null
    private var thread: Thread? = null

    @Volatile
    private var running = false

    /** Frames recorded and not yet read. */
    val bufferedCount: Int get() = frames.size

    fun setErrorListener(listener: (Throwable) -> Unit) {
        errorListener = listener
    }

    @SuppressLint("MissingPermission")
    fun start() {
        // A second start while recording is ignored, so at most one capture thread runs.
        if (running) return
        running = true
        thread = Thread {
            val channelConfig = if (channelCount == 2) AudioFormat.CHANNEL_IN_STEREO else AudioFormat.CHANNEL_IN_MONO
            var record: AudioRecord? = null
            try {
                val minSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT)
                // getMinBufferSize returns a negative error code for settings the device rejects;
                // the fallback is a tenth of a second of audio, e.g. 16000 × 1 × 2 / 10 = 3200
                // bytes.
                val size = if (minSize > 0) minSize else sampleRate * channelCount * 2 / 10
                record = AudioRecord(audioSource, sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT, size)
                if (record.state != AudioRecord.STATE_INITIALIZED) {
                    throw IllegalStateException("AudioRecord not initialized")
                }
                record.startRecording()
                val data = ByteArray(size)
                while (running) {
                    val count = record.read(data, 0, data.size)
                    if (count < 0) {
                        throw IllegalStateException("AudioRecord read error $count")
                    }
                    if (count > 0) {
                        // The read buffer is reused on every pass, so each frame is a copy trimmed
                        // to the bytes actually read.
                        frames.put(ByteBuffer.wrap(data.copyOf(count)))
                    }
                }
            } catch (e: Throwable) {
                // A failure that follows stop() clearing running is not reported.
                if (running) {
                    running = false
                    errorListener?.invoke(e)
                }
            } finally {
                try {
                    record?.stop()
                } catch (ignored: Throwable) {
                }
                record?.release()
            }
        }.also { it.start() }
    }

    /** The next recorded frame, waiting for one while recording; null once stopped and drained. */
    fun read(): ByteBuffer? {
        while (true) {
            val frame = frames.poll(100, TimeUnit.MILLISECONDS)
            if (frame != null) return frame
            if (!running) return null
        }
    }

    fun stop() {
        running = false
        val old = thread
        thread = null
        // Skipping the join on the capture thread itself avoids waiting on itself, e.g. when the
        // error listener calls stop().
        if (old != null && old !== Thread.currentThread()) old.join()
    }
}

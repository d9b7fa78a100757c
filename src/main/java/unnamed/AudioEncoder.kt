/*
 * Turns raw PCM chunks into AAC frames with a MediaCodec encoder and puts a 7-byte ADTS header in
 * front of each frame. start stores the sample rate and channel count, then configures and starts
 * the codec. encode queues one chunk per call and drains every output frame that is ready into the
 * caller's buffer. release stops the codec and sets it to null. writeAdtsHeader reads the
 * sampleRate and channels fields, so start must run before encode.
 */
package unnamed

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat

import unnamed.AudioConfig.SampleRateConfig

import java.io.IOException
import java.nio.ByteBuffer

class AudioEncoder {
    private var codec: MediaCodec? = null
    private var bufferInfo: MediaCodec.BufferInfo = MediaCodec.BufferInfo()
    private var sampleRate: SampleRateConfig = SampleRateConfig.RATE_16000
    private var channels: Int = 1

    companion object {
        private const val TAG = "AudioCodec"
    }

    /**
     * Packs the profile, frequency index, channel configuration and total frame length into the
     * first 7 bytes of packet, and packetLen must include those header bytes. The length spans
     * bytes 3 to 5. For packetLen 207, byte 3 gets 207 shr 11 = 0, byte 4 gets (207 and 0x7FF) shr
     * 3 = 25, and byte 5 gets ((207 and 7) shl 5) + 0x1F = 255.
     */
    fun writeAdtsHeader(packet: ByteArray, packetLen: Int) {
        // AAC LC
        val profile = MediaCodecInfo.CodecProfileLevel.AACObjectLC
        // srRate
        val freqIdx = sampleRate.frequencyIndex
        // cpelNum
        val chanCfg = channels
        packet[0] = 0xFF.toByte()
        packet[1] = 0xF1.toByte()
        packet[2] = (((profile - 1) shl 6) + (freqIdx shl 2) + (chanCfg shr 2)).toByte()
        packet[3] = (((chanCfg and 3) shl 6) + (packetLen shr 11)).toByte()
        packet[4] = ((packetLen and 0x7FF) shr 3).toByte()
        packet[5] = (((packetLen and 7) shl 5) + 0x1F).toByte()
        packet[6] = 0xFC.toByte()
    }

    @SuppressLint("NewApi")
    fun encode(rawPcmBuf: ByteArray?, encodedOutBuf: ByteBuffer) {
        if (rawPcmBuf == null) return
        encodedOutBuf.clear()
        codec?.let {
            // Timeouts are in microseconds. If no input buffer frees up within 10 ms, this chunk
            // is not queued, but output that is already ready is still drained below.
            var inputBufferIndex: Int = it.dequeueInputBuffer(10000)
            if (inputBufferIndex >= 0) {
                val inputBuffer: ByteBuffer? = it.getInputBuffer(inputBufferIndex)
                inputBuffer?.clear()
                inputBuffer?.put(rawPcmBuf)
                inputBuffer?.limit(rawPcmBuf.size)
                it.queueInputBuffer(inputBufferIndex, 0, rawPcmBuf.size, 0, 0)
            }
            var outputBufferIndex: Int = it.dequeueOutputBuffer(bufferInfo, 10000)
            if (outputBufferIndex < 0) {
                encodedOutBuf.limit(0)
                return
            }
            var total = 0
            while (outputBufferIndex >= 0) {
                // Buffers whose flags are exactly BUFFER_FLAG_CODEC_CONFIG hold no audio frame, so
                // they are released without being copied.
                if (bufferInfo.flags != MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
                    val perPacketSize = bufferInfo.size + 7

                    val outBuf: ByteBuffer? = it.getOutputBuffer(outputBufferIndex)
                    outBuf?.position(bufferInfo.offset)
                    outBuf?.limit(bufferInfo.offset + bufferInfo.size)
                    val outData = ByteArray(perPacketSize)
                    // outData.size already counts the 7 header bytes, so the length field covers
                    // header plus payload. The payload is then copied in right after the header.
                    writeAdtsHeader(outData, outData.size)
                    outBuf?.get(outData, 7, bufferInfo.size)
                    outBuf?.position(bufferInfo.offset)
                    // encodedOutBuf needs room for every frame drained in this call, otherwise put
                    // throws BufferOverflowException.
                    encodedOutBuf.put(outData)

                    total += perPacketSize
                }
                codec?.releaseOutputBuffer(outputBufferIndex, false)
                outputBufferIndex = codec?.dequeueOutputBuffer(bufferInfo, 10000) ?: -1
            }
            encodedOutBuf.position(0)
            encodedOutBuf.limit(total)
        }
    }

    //配置
    fun configure(bit: SampleRateConfig, bitrate: Int, channel: Int, buffer: Int) {

        val size = AudioRecord.getMinBufferSize(bit.value, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)

        try {
            val format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, bit.value, channel)
            //比特率
            format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate)
            //配置包格式
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, 2)
            //最大缓冲区
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, if (buffer == -1) size else buffer)
            //编码器
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC)

            codec?.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)

            codec?.start()

        } catch (e: IOException) {

            // Only IOException is caught here. When creating the encoder fails, codec keeps its
            // previous value.
            AppLog.error(TAG, "create mediaEncode failed: " + e.message)

        }
    }


    /**
     * buffer defaults to -1, which makes configure use the AudioRecord minimum buffer size as the
     * codec's max input size.
     */
    fun start(sampleRateConfig: SampleRateConfig, bitrate: Int, channel: Int, buffer: Int = -1) {
        sampleRate = sampleRateConfig
        configure(sampleRate, bitrate, channel, buffer)
        channels = channel
    }
    //停止
    fun release() {
        AppLog.info(TAG, "release")
        try {
            codec?.stop()
            codec?.release()
        } catch (e: Exception) {
            AppLog.error(TAG, "mediaEncode release: " + e.message)
        }
        // Set to null even when stop or release throws, so later encode calls do nothing until
        // start configures a new codec.
        codec = null
    }

}

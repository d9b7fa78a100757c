/*
 * Holds the encoder's sample rates; only 16 kHz is defined, paired with its frame-header index.
 */
package unnamed

/** Audio settings of the AAC [AudioEncoder]. */
object AudioConfig {
    /**
     * A sample rate: [value] in Hz, [frequencyIndex] the ADTS sampling-frequency index written into
     * each frame header.
     */
    enum class SampleRateConfig(val value: Int, val frequencyIndex: Int) {
        RATE_16000(16000, 8)
    }
}

package unnamed

/**
 * [tts语音合成结果]
 *
 * @param audioUrl tts合成后的语音url
 */
data class TtsResult(val audioUrl: String) : BaseData()

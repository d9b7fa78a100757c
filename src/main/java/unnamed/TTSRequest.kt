package unnamed

/*
TTS请求
 */
data class TTSRequest(val text: String) : CheckableItem()

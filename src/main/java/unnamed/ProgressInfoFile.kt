package unnamed

/**
 * The info file has four lines: downloaded bytes, creation time, expected bytes and SHA-256. A
 * missing or unparsable line falls back to 0 or an empty string.
 */
fun DownloadTask2.readInfo() {
    val infoFile = getDatFile(this)
    if (!infoFile.exists()) {
        downloadBytes = 0
        createdAt = 0L
        expectedBytes = 0L
        // With no file yet, the expected hash is taken so later checks have a value.
        sha256 = expectedSha256
        return
    }

    try {
        val lines = infoFile.readLines()
        // downloadBytes is parsed as Int, so counts past Int.MAX_VALUE read back as 0.
        downloadBytes = lines.getOrNull(0)?.toIntOrNull() ?: 0
        createdAt = lines.getOrNull(1)?.toLongOrNull() ?: 0L
        expectedBytes = lines.getOrNull(2)?.toLongOrNull() ?: 0L
        sha256 = lines.getOrNull(3) ?: ""
    } catch (e: Exception) {
        // On a read failure, fields already assigned keep their new values and the rest keep their
        // old ones.
        Logger.log("read info error: $infoFile, $e")
    }
}

fun DownloadTask2.writeInfo() {
    val infoFile = getDatFile(this)
    try {
        infoFile.writeText(
            "${downloadBytes}\n" +
                    "${createdAt}\n" +
                    "${expectedBytes}\n" +
                    expectedSha256
        )
    } catch (e: Exception) {
        Logger.log("save info error: $infoFile, $e")
    }
}

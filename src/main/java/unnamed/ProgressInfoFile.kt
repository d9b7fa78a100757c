package unnamed

/**
 * The info file has four lines: the count of unfinished runs, the resume offset, the total bytes and the md5. A
 * missing or unparsable line falls back to 0 or an empty string.
 */
fun ResumableDownloadTask.readInfo() {
    val infoFile = getDatFile()
    if (!infoFile.exists()) {
        progress = 0
        resumeOffset = 0L
        totalBytes = 0L
        // With no file yet, the expected hash is taken so later checks have a value.
        localMd5 = md5
        return
    }

    try {
        val lines = infoFile.readLines()
        // progress is parsed as Int, so counts past Int.MAX_VALUE read back as 0.
        progress = lines.getOrNull(0)?.toIntOrNull() ?: 0
        resumeOffset = lines.getOrNull(1)?.toLongOrNull() ?: 0L
        totalBytes = lines.getOrNull(2)?.toLongOrNull() ?: 0L
        localMd5 = lines.getOrNull(3) ?: ""
    } catch (e: Exception) {
        // On a read failure, fields already assigned keep their new values and the rest keep their
        // old ones.
        AppLog.log(this, "read info error: $infoFile, $e")
    }
}

fun ResumableDownloadTask.writeInfo() {
    val infoFile = getDatFile()
    try {
        infoFile.writeText(
            "${progress}\n" +
                    "${resumeOffset}\n" +
                    "${totalBytes}\n" +
                    md5
        )
    } catch (e: Exception) {
        AppLog.log(this, "save info error: $infoFile, $e")
    }
}

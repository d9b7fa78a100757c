package unnamed

import java.io.File

/**
 * The ".dat" file of the task in its parent dir.
 */
internal fun DownloadTask2.getDatFile(): File {
    return File(parentFile, "$filename.dat")
}

/**
 * The ".tmp" file of the task in its parent dir.
 */
internal fun DownloadTask2.getTmpFile(): File {
    return File(parentFile, "$filename.tmp")
}

/**
 * The output file of the task in its parent dir.
 */
internal fun DownloadTask2.getBaseFile(): File {
    return File(parentFile, filename)
}

/**
 * Removes the partial-download files but keeps the finished output file; return values of delete
 * are ignored, so missing files are fine.
 */
internal fun DownloadTask2.deleteDatAndTmpFiles() {
    getDatFile().delete()
    getTmpFile().delete()
}

/**
 * Also deletes the output file, which discards a completed download.
 */
internal fun DownloadTask2.deleteAllFiles() {
    getDatFile().delete()
    getTmpFile().delete()
    getBaseFile().delete()
}

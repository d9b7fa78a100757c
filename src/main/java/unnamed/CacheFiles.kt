package unnamed

import java.io.File

/**
 * The ".dat" file of the task in its parent dir.
 */
internal fun ResumableDownloadTask.getDatFile(): File {
    return File(parentFile, "$filename.dat")
}

/**
 * The ".tmp" file of the task in its parent dir.
 */
internal fun ResumableDownloadTask.getTmpFile(): File {
    return File(parentFile, "$filename.tmp")
}

/**
 * The output file of the task in its parent dir.
 */
internal fun ResumableDownloadTask.getBaseFile(): File {
    return File(parentFile, filename)
}

/**
 * Removes the partial-download files but keeps the finished output file; return values of delete
 * are ignored, so missing files are fine.
 */
internal fun ResumableDownloadTask.deleteDatAndTmpFiles() {
    getDatFile().delete()
    getTmpFile().delete()
}

/**
 * Also deletes the output file, which discards a completed download.
 */
internal fun ResumableDownloadTask.deleteAllFiles() {
    getDatFile().delete()
    getTmpFile().delete()
    getBaseFile().delete()
}

package unnamed

import java.io.File

/** True when a file exists at this path. */
fun String.isFileExist(): Boolean = File(this).exists()

/*
 * Pairs a File with a local URL path string that refers to it.
 */
package unnamed

import java.io.File

class LocalFileRef(val file: File, val localUrlPath: String)

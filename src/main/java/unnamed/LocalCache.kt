/*
 * Contract for looking up and updating cached files by URL, path or id.
 */
package unnamed

interface LocalCache {
    fun getPathByUrl(url:String): String?
    fun getSizeByUrl(url:String): Long
    fun getNameById(id: Long): String
    fun setLastModified(path: String, lastModified: Long)
    fun putMapping(url: String, filePath: String)

}

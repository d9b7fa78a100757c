/*
 * Turns a ranged response's Content-Range header into a start offset and a part length.
 */
package unnamed

import okhttp3.Response

/**
 * Reads the Content-Range header of a ranged download ("bytes 1000-1499/1500").
 */
object ResponseRangeParser {

    /**
     * The range start and the length of the part returned (end - start + 1); both null when the
     * response carries no parsable Content-Range.
     */
    fun parseRange(response: Response): Pair<Long?, Long?> {
        val header = response.header("Content-Range") ?: return Pair(null, null)
        // Only the first "bytes start-end" match counts, and the total after the slash is ignored.
        // Example: "bytes 1000-1499/1500" gives 1000 and 500.
        val match = Regex("""bytes\s+(\d+)-(\d+)""").find(header) ?: return Pair(null, null)
        val start = match.groupValues[1].toLong()
        val end = match.groupValues[2].toLong()
        return Pair(start, end - start + 1)
    }
}

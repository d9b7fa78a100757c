/*
 * IOException carrying the url concerned; it sets no message of its own.
 */
package unnamed

import java.io.IOException

class MissingUrlException(val url: String) : IOException()

/*
 * A NoSuchElementException subtype whose message may be null.
 */
package unnamed

import java.util.NoSuchElementException

class NoSuchItemException(message: String?) : NoSuchElementException(message)

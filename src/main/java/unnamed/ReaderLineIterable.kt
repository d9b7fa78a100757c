/*
 * Exposes a BufferedReader's lines as a Sequence read on demand. Each iterator call makes a new
 * LineIterator, but every one shares the same reader, so lines taken by one are gone for the rest
 * and a second pass sees only what is left. The reader is never closed here.
 */
package unnamed

import java.io.BufferedReader

class ReaderLineIterable(val reader: BufferedReader) :
    Sequence<String> {

    override fun iterator(): Iterator<String> = LineIterator()

    private inner class LineIterator : Iterator<String> {
        private var currentLine: String? = null
        // Once readLine returns null, done stops further reads at end of stream.
        private var done = false

        // Reads lazily; the reader is only touched when a line is asked for
        override fun hasNext(): Boolean {
            if (currentLine == null && !done) {
                currentLine = reader.readLine()
                if (currentLine == null) {
                    done = true
                }
            }
            return currentLine != null
        }

        override fun next(): String {
            if (!hasNext()) {
                throw NoSuchElementException()
            }
            val answer = currentLine
            // Clearing the line marks it as taken, so the next hasNext reads a new one.
            currentLine = null
            return answer!!
        }
    }
}

/*
 * Holds the same data in one of two forms: a list of encoded tag/length-prefixed records, or one
 * joined byte array. Whichever form is missing is built lazily on first access and cached in its
 * field. Joining copies the records back to back. Parsing walks the array with a protobuf reader
 * and re-encodes each record on its own.
 */
package unnamed

import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream

class ChunkedBytes {
    private var chunkList: List<ByteArray>? = null
    private var byteArray: ByteArray? = null

    constructor(serializedEntries: List<ByteArray>) {
        chunkList = serializedEntries
    }

    constructor(data: ByteArray) {
        byteArray = data
    }

    val chunks: List<ByteArray>?
        get() = chunkList ?: parseChunks().also { chunkList = it }

    val bytes: ByteArray?
        get() = byteArray ?: joinChunks().also { byteArray = it }

    private fun joinChunks(): ByteArray? {
        val chunks = chunkList ?: return null
        if (chunks.isEmpty()) {
            return null
        }
        // An empty record list yields null, not an empty array.
        val len = chunks.sumOf { it.size }
        val result = ByteArray(len)
        val output = CodedOutputStream.newInstance(result)
        chunks.forEach { chunk ->
            output.writeRawBytes(chunk)
        }
        // Throws if the bytes written fall short of the summed length, so a size mismatch cannot
        // go unnoticed.
        output.checkNoSpaceLeft()
        return result
    }

    /**
     * An empty array gives an empty list; truncated data makes the reader throw out of the getter.
     */
    private fun parseChunks(): List<ByteArray>? {
        val data = byteArray ?: return null
        val input = CodedInputStream.newInstance(data)

        return sequence {
            while (!input.isAtEnd) {
                val chunk = readChunk(input)
                // Hands the chunk to the sequence being built
                yield(chunk)
            }
        }.toList()
    }

    // Copies one tag/length-prefixed entry out of the input as its own encoded record
    private fun readChunk(input: CodedInputStream): ByteArray {
        // The tag is read as a bare varint and every record is treated as length-delimited,
        // whatever its wire type.
        val tag = input.readRawVarint32()
        val size = input.readRawVarint32()
        val bytes = input.readRawBytes(size)

        // With tag 10 and size 3, each varint takes one byte, so len = 1 + 1 + 3 = 5.
        val len = CodedOutputStream.computeRawVarint32Size(tag) + CodedOutputStream.computeRawVarint32Size(size) + size
        val result = ByteArray(len)
        val output = CodedOutputStream.newInstance(result)
        output.writeRawVarint32(tag)
        output.writeRawVarint32(size)
        output.writeRawBytes(bytes)
        output.checkNoSpaceLeft()

        return result
    }
}

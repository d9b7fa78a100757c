/*
 * One call: toByteArray on the list, giving a new array each time.
 */
package unnamed

/** Turns a RecordList into the bytes sent: its protobuf encoding. */
object RecordSerializer {
    fun toBytes(list: RecordList): ByteArray = list.toByteArray()
}

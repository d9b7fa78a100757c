/*
 * Suspending packet queue that fetches batches along with a token, acknowledges tokens and sends
 * packets.
 */
package unnamed

interface PacketQueue {
    interface PacketToken

    suspend fun fetchPackets(count: Int, limitSize: Int): Pair2<ChunkedBytes, PacketToken>?
    suspend fun acknowledgeToken(token: PacketToken): Boolean
    suspend fun sendPacket(packet: ChunkedBytes): Boolean
}

/*
 * Orders stream packets by ascending npt; equal npt gives 0, and a stable sort such as sortedWith
 * keeps those packets in input order.
 */
package unnamed

class TimestampComparator : Comparator<StreamPacket> {

    override fun compare(left: StreamPacket, right: StreamPacket): Int {
        return compareValues(left.npt, right.npt)
    }
}

/*
 * Models heap-dump root records as a closed set of kinds, each carrying the object id it refers
 * to. Some kinds also carry a thread serial number, a frame number or a stack trace serial number
 * that places the root. Because the class is sealed, a when over HprofRecord2 can cover every kind
 * without an else branch, so adding a kind forces each such when to be updated.
 */
package unnamed

sealed class HprofRecord2() {

    /**
     * Each subclass supplies this through its own constructor; no default exists.
     */
    abstract val id: Long

    class UnknownRoot(override val id: Long) : HprofRecord2()
    class JniGlobalRoot(override val id: Long, val jniGlobalRefId: Long) : HprofRecord2()
    class JniLocalRoot(override val id: Long, val threadSerialNumber: Int, val frameNumber: Int) :
        HprofRecord2()

    class JavaFrameRoot(override val id: Long, val threadSerialNumber: Int, val frameNumber: Int) :
        HprofRecord2()

    class NativeStackRoot(override val id: Long, val threadSerialNumber: Int) : HprofRecord2()
    class StickyClassRoot(override val id: Long) : HprofRecord2()
    class ThreadBlockRoot(override val id: Long, val threadSerialNumber: Int) : HprofRecord2()
    class MonitorUsedRoot(override val id: Long) : HprofRecord2()
    class ThreadObjectRoot(
        override val id: Long,
        val threadSerialNumber: Int,
        val stackTraceSerialNumber: Int
    ) : HprofRecord2()

    class DebuggerRoot(override val id: Long) : HprofRecord2()
    class SystemClassRoot(override val id: Long) : HprofRecord2()
    class VmInternalRoot(override val id: Long) : HprofRecord2()
    class StackTraceRecord(
        override val id: Long,
        val stackTraceSerialNumber: Int,
        val stackDepth: Int
    ) : HprofRecord2()

    class FinalizingRoot(override val id: Long) : HprofRecord2()
    class UnreachableRoot(override val id: Long) : HprofRecord2()
    class ThreadRoot(override val id: Long) : HprofRecord2()



}

/*
 * Combines the latest values of two slots and calls send once both slots hold a value. The mutex
 * lets only one combination run at a time. A call whose slot gate is blocked awaits receiverGate,
 * which is tested after each delivered pair.
 */
package unnamed

import kotlin.Unit
import kotlinx.coroutines.sync.withLock

class SerializedSender<T1, T2>(
    private val send: suspend (T1, T2, SendKind) -> Unit
) {
    private val receiverGate = ValueFilterFactory.create<Unit>()
    private val mutex = Locks.createLock()
    private val gates: Array<ValueFilter<Unit>> = Array(2) {
        ValueFilterFactory.create()
    }
    private val values: Array<Any?> = Array(2) {
        Placeholders.empty
    }

    suspend fun send(index: Int, value: Any?) {
        if (gates[index].isBlocked()) {
            receiverGate.await()
        } else {
            gates[index].test(Unit)
        }
        mutex.withLock {
            // initial is read before the write. It is true only for the call that completes the
            // first pair.
            val initial = values.any { it === Placeholders.empty }
            values[index] = value
            val ready = values.none { it === Placeholders.empty }
            if (!ready) {
                return@withLock
            }
            var sendKind = SendKind.OTHER
            // For example, send(1,b) stores b and returns. Then send(0,a) delivers (a,b) as
            // INITIAL, and a later send(0,c) delivers (c,b) as RECEIVER.
            if (initial) {
                sendKind = SendKind.INITIAL
            } else if (index == 0) {
                sendKind = SendKind.RECEIVER
            }
            send(values[0] as T1, values[1] as T2, sendKind)
            receiverGate.test(Unit)
        }
    }
}

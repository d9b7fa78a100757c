/*
 * One hook per record lets a caller filter or rewrite tracking data in a single place.
 */
package unnamed

import com.bramenia.android.frog.model.FrogData

/** Sees each Frog record before it is sent: returns the record to send (changed or not), or null to drop it. */
interface FrogInterceptor {
    fun interceptData(data: FrogData): FrogData?
}

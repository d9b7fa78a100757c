/*
 * isDomestic reads the telephony network's country on every call, and currentHost reads the CDN
 * config each time; no result is cached.
 */
package unnamed

import android.content.Context
import android.telephony.TelephonyManager

/**
 * Where the device's network is, for the CDN choice: on the home (domestic) network the default
 * resource host is always used; elsewhere LiveResourceCdnSwitcher moves to a backup host after a failure.
 */
object NetworkRegionState {
    private const val HOME_COUNTRY = "cn"

    /** The mobile network's country is the home country. */
    fun isDomestic(): Boolean {
        val tm = AppContextHolder.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // A missing TelephonyManager or a missing country gives null, and null equals nothing
        // here, so the answer is then false.
        return tm?.networkCountryIso.equals(HOME_COUNTRY, ignoreCase = true)
    }

    /** The resource host in use; empty when none is configured. */
    fun currentHost(): String = AppContextHolder.cdnConfig.defaultHost() ?: ""
}

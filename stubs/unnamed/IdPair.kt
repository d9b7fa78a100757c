// Stand-in for the APM SDK's report category (the SDK is not served): the pair of ids its reports
// are filed under.
package unnamed

data class IdPair(val analyticsId: Int, val trackerId: Int)

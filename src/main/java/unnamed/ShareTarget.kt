package unnamed

/**
 * A share destination: its channel name and the package of the app that receives the share.
 */
data class ShareTarget(val name: String, val packageName: String)

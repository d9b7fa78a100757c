/*
 * Plain data holder pairing an integer resource with an integer request.
 */
package unnamed

data class ApmCarpCategory(val resource: Int, val request: Int)

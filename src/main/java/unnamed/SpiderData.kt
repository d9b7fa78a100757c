/*
 * Titled value entry whose animValue starts equal to value and can then change on its own.
 */
package unnamed

data class SpiderData(val title: String, val value: Float, val needAttention: Boolean = false) : CheckableItem() {
    var animValue: Float = value
}

/*
 * Tree node holding a key, stored total size and children.
 */
package unnamed

data class SizeTree(
    val key: String,
    val totalSize: Int,
    val subTrees: List<SizeTree>
) {
    fun size(): Int {
        return totalSize
    }
}

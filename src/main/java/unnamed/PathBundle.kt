/*
 * Pairs path data with path styles; toString labels it "Path".
 */
package unnamed

data class PathBundle(
    val pathDatas: List<PathData>,
    val pathStyles: List<PathStyle>,
) {
    override fun toString(): String = "Path(pathDatas=$pathDatas, pathStyles=$pathStyles)"
}

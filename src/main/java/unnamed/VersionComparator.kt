/*
 * Compares dotted version strings numerically. Each side drops everything from its first hyphen
 * and splits on dots, then compareVersionParts checks the parts pairwise, so a longer version wins
 * only when the shared parts tie.
 */
package unnamed

object VersionComparator {
    /**
     * 比较版本号
     *
     * @param vl 版本号1
     * @param vr 版本号2
     * @return vl < vr return -1; vl = vr return 0; vl > vr return 1
     */
    fun compareVersions(vl: String, vr: String?): Int {
        val vlPruned = vl.replace("-.*".toRegex(), "")
        val vrPruned = vr!!.replace("-.*".toRegex(), "")
        val vlArr = vlPruned.split("\\.".toRegex()).toTypedArray()
        val vrArr = vrPruned.split("\\.".toRegex()).toTypedArray()
        return compareVersionParts(vlArr, vrArr)
    }

    fun compareVersionParts(vl: Array<String>, vr: Array<String>): Int {
        // Only the shared prefix is compared by value, so 1.2 against 1.2.0 ties there and returns
        // -1 on length.
        val len = vl.size.coerceAtMost(vr.size)
        for (i in 0 until len) {
            val vlVal: Int = NumberParser.parseInt(vl.get(i))
            val vrVal: Int = NumberParser.parseInt(vr.get(i))
            if (vlVal < vrVal) {
                return -1
            } else if (vlVal > vrVal) {
                return 1
            }
        }
        return if (vl.size < vr.size) {
            -1
        } else if (vl.size > vr.size) {
            1
        } else {
            0
        }
    }
}

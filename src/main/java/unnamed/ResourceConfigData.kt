/*
 * A resource entry that is valid only when the parent check passes and md5 is not blank.
 */
package unnamed

data class ResourceConfigData(
    val id: String,
    var url: String,
    val md5: String,
) : CheckableItem() {

    override fun isValid(): Boolean {
        return super.isValid() && !md5.isBlank()
    }
}

/*
 * Holds a url, a category and a map of string properties, with equality and hashing over all three
 * fields.
 */
package unnamed

public class ValidatedGroup(
    public val url: String,
    public val category: Int,
    public val props: Map<String, String>
) : PackedEntry {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is ValidatedGroup) {
                return url == other.url && category == other.category && props == other.props
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // This uses the same three fields as equals with a multiplier of 31, so equal groups
        // always hash alike.
        return (((url.hashCode() * 31) + category) * 31) + props.hashCode()
    }

    override fun toString(): String {
        return "APMCatalyticSelfContainedEntry(url=" + url + ", category=" + category + ", props=" + props + ')'
    }
}

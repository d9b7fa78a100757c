/*
 * Carries an upstream init message: a type defaulting to 1, text with a default, and a required
 * params map, all shown by toString.
 */
package unnamed

data class InitUpstreamMessage(
    val type: Int = 1,
    val text: String = "",
    val params: Map<String, String>
) : CheckableItem() {
    override fun toString(): String {
        return "InitUpstreamMessage(type=$type, text=$text, params=$params)"
    }
}

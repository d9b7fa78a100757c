package unnamed

/**
 * Open data record with a fixed id and name plus a mutable, nullable tag character.
 */
open class NamedItem(val id: Int, val name: String) : BaseData2() {
    var tag: Char? = null

}

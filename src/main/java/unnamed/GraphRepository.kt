package unnamed

/**
 * A heap graph read from a dump: looks up its nodes by object id.
 */
interface GraphRepository {

    /** The node with this id; the id must be in the graph. */
    fun getNode(id: Long): GraphNode

    /** The node with this id, or null when the graph has none. */
    fun findNode(id: Long): GraphNode?

    /** Bytes one object reference takes in this dump. */
    fun getReferenceSize(): Int
}

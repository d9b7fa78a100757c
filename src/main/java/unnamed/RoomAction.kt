/*
 * Collects a type code and an ordered item list through chained calls that change and return the
 * same instance. The constructor is private, so builder() is the only way to get one, and data
 * keeps every item in call order, nulls included.
 */
package unnamed

/**
 * What the room asks its page views to do: type (0 load page, 1 page not ready / loading, 2 keynote
 * created, 3 photo, 4 resource failed) and the items it concerns. Built in a chain:
 * RoomAction.builder().type(1).data(page).
 */
class RoomAction private constructor() {
    var type: Int = 0
        private set
    val items: MutableList<Any?> = ArrayList()

    fun type(type: Int): RoomAction = apply { this.type = type }

    fun data(item: Any?): RoomAction = apply { items.add(item) }

    override fun toString(): String = "RoomAction(type=$type, items=$items)"

    companion object {
        @JvmStatic
        fun builder(): RoomAction = RoomAction()
    }
}

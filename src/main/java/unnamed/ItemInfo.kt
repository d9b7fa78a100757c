/*
 * Holds an item's name, links, texts and sort order; each defaults to empty, null or zero and can
 * be set only inside the class.
 */
package unnamed

class ItemInfo : SerializableTag {
    var name: String = ""
        private set
    var imageUrl: String = ""
        private set
    var url: String = ""
        private set
    var content: String = ""
        private set
    var subtitle: String = ""
        private set
    var title: String? = null
        private set
    var sortOrder: Int = 0
        private set
}

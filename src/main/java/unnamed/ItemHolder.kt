package unnamed

/**
 * The supertype ItemListHolder declares; it uses no member of it.
 */
interface ItemHolder

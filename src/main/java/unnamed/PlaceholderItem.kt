package unnamed

/**
 * The head card's list item (tutoring chat and essay correction entries): the first item of the
 * student's composition lists, it carries no data.
 */
class PlaceholderItem : CheckableItem()

/*
 * Matches HomeworkStats items by id; other item types throw ClassCastException.
 */
package unnamed

val HomeworkIdComparator: (CheckableItem, CheckableItem) -> Boolean = { old, new ->
    old as HomeworkStats
    new as HomeworkStats
    old.id == new.id
}

/*
 * Checkable item holding an optional next card and a nullable flag for whether one exists.
 */
package unnamed

data class NextNoticeCard(val haveNextCard:Boolean?, val nextCard: NextCard?):CheckableItem()

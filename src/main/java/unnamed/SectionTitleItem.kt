/*
 * Only setClickableSpan can change hasClickableSpan, and SectionTitleItemProvider reads it at bind
 * time, so set it before the item is bound.
 */
package unnamed

/**
 * A section title in a list of options, such as the groups of the report download sheet. A title
 * with a clickable span (a help icon) lets its text view pass taps to that span.
 */
class SectionTitleItem(val title: CharSequence) : CheckableItem() {

    var hasClickableSpan: Boolean = false
        private set

    fun setClickableSpan(clickable: Boolean) {
        hasClickableSpan = clickable
    }
}

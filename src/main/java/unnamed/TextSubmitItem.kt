package unnamed

/** A chat row holding text the user submitted (shown as the user's text bubble). */
data class TextSubmitItem(val text: CharSequence) : CheckableItem()

package unnamed

/** Text and optional image a list footer shows for one load state. */
open class TextStateData(val text: CharSequence?, val image: ImageSpec? = null)

package unnamed

/** What the multi-type document picker asks for: several files or one, and ";"-separated MIME types. */
data class MultiTypeDocumentInput(val allowMultiple: Boolean, val mimeTypes: String)

/*
 * Read-only link preview: title, optional summary, target URL, optional thumbnail, as a
 * SerializableTag.
 */
package unnamed

class LinkCard(
	val title: String,
	val summary: String?,
	val targetUrl: String,
	val thumbUrl: String?
) : SerializableTag

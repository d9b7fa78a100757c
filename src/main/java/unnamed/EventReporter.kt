/*
 * Receives page enter and exit, named events with optional metadata, errors and flush calls.
 */
package unnamed

interface EventReporter {
	fun onPageEnter(
		page: String
	)

	fun onPageExit(
		page: String
	)

	fun onEvent(
		name: String,
		metadata: FailureMarker?
	)

	fun onError(
		errorMessage: String
	)

	fun flush()
}

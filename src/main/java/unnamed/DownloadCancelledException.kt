/*
 * A subclass of CancellationException that adds no fields or behavior.
 */
package unnamed

import java.util.concurrent.CancellationException

class DownloadCancelledException : CancellationException()

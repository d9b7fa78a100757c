/*
 * Bridges an asynchronous OkHttp call back into a suspended coroutine. A network failure resumes
 * it with the IOException, and any response resumes it with the result the client maps from the
 * status code.
 */
package unnamed

import java.io.IOException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class UploadCallback internal constructor(
    private val continuation: CancellableContinuation<DataProcessor.ProcessResult>,
    private val client: UploadClient
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(e)
    }

    override fun onResponse(call: Call, response: Response) {
        response.use {
            // use closes the response once its code is mapped, even if the mapping throws.
            continuation.resume(client.toResult(it.code))
        }
    }
}

/*
 * Sends form-encoded POST requests without waiting for them. postAsync launches a GlobalScope
 * coroutine on the IO dispatcher, opens the connection, writes the UTF-8 body built by
 * encodeParameters, and reads the response code. The connection is disconnected in every case. No
 * result or error reaches the caller; IOExceptions are only logged.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.DataOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.Charset

object HttpPostUtil {
    private fun encodeParameters(
        queryParameters: Map<String?, String?>
    ): String {
        val sb = StringBuilder()
        // Null keys and values become empty strings, and each pair ends with '&', which is removed
        // after the loop; {a=1, b=null} gives "a=1&b=".
        for ((key, value) in queryParameters) {
            try {
                sb.append(URLEncoder.encode(key.orEmpty(), "UTF-8"))
                sb.append('=')
                sb.append(URLEncoder.encode(value.orEmpty(), "UTF-8"))
                sb.append('&')
            } catch (e: UnsupportedEncodingException) {
                Log.e("UrlConnectionUtil", "encodeParameters error", e)
                // Any encoding failure yields an empty body rather than a partial one.
                return ""
            }
        }
        if (sb.isNotEmpty()) sb.deleteCharAt(sb.length - 1)
        return sb.toString()
    }

    fun postAsync(
        urlPath: String,
        postData: Map<String?, String?>
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            var httpURLConnection: HttpURLConnection? = null
            try {
                val url = URL(urlPath)
                httpURLConnection = url.openConnection() as HttpURLConnection
                httpURLConnection.requestMethod = "POST"
                httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                httpURLConnection.setRequestProperty("Charset", "UTF-8")
                // Method and headers must be set before connect, since HttpURLConnection rejects
                // changes once connected.
                httpURLConnection.connect()
                val os = DataOutputStream(httpURLConnection.outputStream)
                val content = encodeParameters(postData)
                os.write(content.toByteArray(Charset.forName("UTF-8")))
                os.flush()
                os.close()
                // Reading responseCode sends the request and waits for the reply; the value itself
                // is discarded.
                httpURLConnection.responseCode
            } catch (e: IOException) {
                Log.e("UrlConnectionUtil", "post error", e)
            } finally {
                httpURLConnection?.disconnect()
            }
        }
    }
}

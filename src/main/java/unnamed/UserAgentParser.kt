/*
 * Extracts a browser name and version from the default web view user agent.
 */
package unnamed

import android.content.Context
import android.webkit.WebSettings

object UserAgentParser {

    // The X5 core reports "TBS/<version>", the system web view "Chrome/<version>".
    private val browserTokens = listOf("TBS", "MQQBrowser", "Chrome", "Version")

    /**
     * Returns null when the default user agent can't be read.
     */
    fun getBrowserInfo(context: Context): UserAgentInfo? {
        val userAgent = runCatching { WebSettings.getDefaultUserAgent(context) }.getOrNull() ?: return null
        // Tokens are tried in list order, not by position in the string, so "Chrome/1 Version/2"
        // yields Chrome and 1; when no token matches, the name and version are empty.
        for (token in browserTokens) {
            val match = Regex("\\b$token/([\\w.]+)").find(userAgent) ?: continue
            return UserAgentInfo(userAgent, token, match.groupValues[1])
        }
        return UserAgentInfo(userAgent, "", "")
    }
}

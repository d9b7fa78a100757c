/*
 * Keeps one word list for the whole process and answers whether a text contains any of the words.
 * The list is read when the instance is built, so the first getInstance call reads the asset on
 * the caller's thread. Later calls return that same instance, whatever Application they pass.
 */
package unnamed

import android.app.Application

/**
 * Checks text against the app's sensitive-word list, read once from the asset
 * [WORDS_ASSET] (one word a line, blank lines ignored). Without that asset no word is filtered.
 */
class SensitiveWordFilter private constructor(application: Application) {

    /**
     * Any failure to open or read the asset leaves the list empty, and containsSensitiveWord then
     * always returns false.
     */
    private val words: List<String> = runCatching {
        application.assets.open(WORDS_ASSET).bufferedReader(Charsets.UTF_8).useLines { lines ->
            lines.map { it.trim() }.filter { it.isNotEmpty() }.toList()
        }
    }.getOrDefault(emptyList())

    /** True when [text] contains any listed word (letter case ignored). */
    fun containsSensitiveWord(text: String): Boolean =
        words.any { text.contains(it, ignoreCase = true) }

    companion object {
        private const val WORDS_ASSET = "sensitive_words.txt"

        /**
         * Volatile, together with the second null check inside synchronized, makes racing threads
         * build only one instance.
         */
        @Volatile
        private var instance: SensitiveWordFilter? = null

        @JvmStatic
        fun getInstance(application: Application): SensitiveWordFilter =
            instance ?: synchronized(this) {
                instance ?: SensitiveWordFilter(application).also { instance = it }
            }
    }
}

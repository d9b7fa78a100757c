/*
 * Turns a genre into display text: its name, or empty when null.
 */
package unnamed

import com.bramenia.android.metis.thoth.api.Genres

object GenreNameSelector : (Genres) -> CharSequence {
    override fun invoke(genre: Genres): CharSequence {
        return genre.name.orEmpty()
    }
}

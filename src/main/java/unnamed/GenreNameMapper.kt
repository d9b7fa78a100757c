/*
 * Maps a genre to its name, turning a null name into empty text.
 */
package unnamed

import com.bramenia.android.metis.thoth.api.Genres

object GenreNameMapper : (Genres) -> CharSequence {
    override fun invoke(genre: Genres): CharSequence {
        return genre.name.orEmpty()
    }
}

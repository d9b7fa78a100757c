package unnamed

import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

interface FontProvider {
  // Falls back to the default typeface when the font resource cannot be loaded
  val typeface: Typeface
    get() = runCatching {
      ResourcesCompat.getFont(AppContextHolder.getContext(), fontResId)
    }.getOrNull() ?: Typeface.DEFAULT
  fun getFontByKey(key: String): FontEntry
  val fontFamily: String
  @get:FontRes
  val fontResId: Int
}

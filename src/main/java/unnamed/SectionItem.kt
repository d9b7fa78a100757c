package unnamed

import androidx.annotation.DrawableRes

/** A summary section: an icon and title (so it also counts as a tab heading) with its body text. */
class SectionItem(
    @DrawableRes iconRes: Int,
    title: CharSequence,
    val content: CharSequence
) : IconTitleItem(iconRes, title)

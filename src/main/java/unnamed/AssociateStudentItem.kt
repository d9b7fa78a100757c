package unnamed

import android.os.Bundle

/** A selectable row (a student to associate, or a download setting): its text, selection, and what it stands for in extras. */
data class AssociateStudentItem(
    val text: String,
    var isSelected: Boolean = false,
    val extras: Bundle? = null
) : CheckableItem()

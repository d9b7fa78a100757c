/*
 * Holds a text item's label, mutable selection flag and optional extras.
 */
package unnamed

import android.os.Bundle

data class AssociateStudentItem(
    override val text: String,
    override var isSelected: Boolean = false,
    val extras: Bundle? = null,
) : CheckableItem(), TextSelectable

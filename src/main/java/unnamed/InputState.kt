/*
 * Holds one essay input form's fields.
 */
package unnamed

import android.net.Uri
import kotlin.jvm.Transient

data class InputState(
    val articleType: String? = null,
    val meaning: String? = null,
    val centralIdea: String? = null,
    val content: String? = null,
    val imageUrl: String? = null,
    @Transient val imageUri: Uri? = null,
    @Transient val isImageMode: Boolean = false,
) : CheckableItem()

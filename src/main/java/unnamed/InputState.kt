package unnamed

import android.net.Uri

/**
 * The essay outline the student enters (meaning, type, central idea, content) or, in image mode,
 * the uploaded outline photo's imageUrl; it is the body of the outline submit. imageUri and
 * isImageMode are only the dialog's state and are not sent.
 */
data class InputState(
    val meaning: String? = null,
    val articleType: String? = null,
    val centralIdea: String? = null,
    val content: String? = null,
    val imageUrl: String? = null,
    @Transient val imageUri: Uri? = null,
    @Transient val isImageMode: Boolean = false,
)

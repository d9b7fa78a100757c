/*
 * Immutable bundle of a progress dialog's views (loading image, description text, root) plus the
 * loading drawable id.
 */
package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes

data class ProgressDialogUiDelegate(val loadingImage:ImageView,
                                    val descriptionTextView: TextView,
                                    val root:ViewGroup,
                                    @DrawableRes val loadingResId:Int)

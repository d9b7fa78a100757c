/*
 * Groups the views of a state display, so they can be passed around together: an animation, a
 * title, a description, a button and their root.
 */
package unnamed

import android.view.ViewGroup
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView

class StateViewHolder(
    val stateImage: LottieAnimationView,
    val stateText: TextView,
    val stateTextDesc: TextView,
    val stateTextBtn: MetisTextView,
    val root: ViewGroup
)

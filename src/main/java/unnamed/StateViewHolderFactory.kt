/*
 * Creates StateViewHolder instances on demand; as a fun interface it accepts a Kotlin lambda.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup

/**
 * Functional interface, so a lambda can create a StateViewHolder from a context and parent.
 */
fun interface StateViewHolderFactory {

    fun createViewHolder(context: Context, parent: ViewGroup): StateViewHolder
}

/*
 * Holds the factory that builds toast views, starting with DefaultToastFactory. That factory
 * inflates metis_util_supertoast and wraps its root, the inner root_layout and the message text
 * view in a ToastConfig.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

object ToastHelper {

  var factory: ContentStyle = DefaultToastFactory()
    /**
     * The private setter means only code inside ToastHelper can replace the factory.
     */
    private set

  class DefaultToastFactory : ContentStyle {

    override fun createToastView(context: Context): ToastConfig {
      val root = View.inflate(context, R.layout.metis_util_supertoast, null) as ViewGroup
      val rootView = root.findViewById<ViewGroup>(R.id.root_layout)
      val textView = root.findViewById<TextView>(R.id.message_textview)
      return ToastConfig(root, rootView, textView)
    }

  }

}

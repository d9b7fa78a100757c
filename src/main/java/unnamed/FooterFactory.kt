/*
 * Builds footer settings for a paged list. The loading state shows an animated drawable, while the
 * failed and no-more states show text with no image. Footers are inflated from a data-binding
 * layout, and MetisFooterViewHolder hands out its text and image views as the tip and icon.
 */
package unnamed

import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.bramenia.android.metis.ca.databinding.FooterMetisBinding

object FooterFactory {

    @JvmStatic
    fun createLoadingConfig(@DrawableRes drawableRes: Int): ViewHolderFactory.Builder {
        return ViewHolderFactory.Builder()
            .setLoadingState(TextStateData("", ImageSpec(
                imgSetter = { view ->
                    if (view is SimpleDraweeView) with(view) {
                        // Stop the running animation before switching to the new resource.
                        controller?.animatable?.stop()
                        controller = Fresco.newDraweeControllerBuilder().setUri(Uri.parse("res:///$drawableRes")).setAutoPlayAnimations(true).build()
                    }
                }
            )))
            .setFailedState(TextStateData("加载失败", null))
            .setNoMoreState(TextStateData("没有更多了", null))
            .setViewHolderCreator(object : (ViewGroup) -> FooterViewHolder {
                override fun invoke(parent: ViewGroup): FooterViewHolder {
                    // The !! throws if activity returns null for this parent.
                    val holder = MetisFooterViewHolder(
                        FooterMetisBinding.inflate(parent.activity!!.layoutInflater, parent, false)
                    )
                    return holder
                }
            })
    }

    class MetisFooterViewHolder(viewBind: FooterMetisBinding) : FooterViewHolder(viewBind.root) {

        private val tipView: TextView = viewBind.tipTv
        private val loadingView: ImageView = viewBind.loadingImg

        override fun getIconView(): ImageView {
            return loadingView
        }

        override fun getTipView(): TextView {
            return tipView
        }
    }
}

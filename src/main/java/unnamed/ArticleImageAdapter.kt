/*
 * Shows one article image per RecyclerView row. createViewHolder builds a full-width image view
 * with 24dp padding on every side. bind loads the image URL through Glide with placeholder and
 * error drawables and 16dp rounded corners. Once a drawable is ready, ImageSizeLoadListener sets
 * the view height from the image's aspect ratio so the picture is not stretched. A click opens an
 * image preview of the same URL.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bramenia.android.metis.imagePreview.ImagePreviewBuilder
import com.bramenia.android.metis.util.ui.view.RoundCornerAndAspectImageView

internal class ArticleImageAdapter : ItemDelegate<ArticleImageData, RecyclerView.ViewHolder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        return ArticleImageViewHolder(
            RoundCornerAndAspectImageView(context).apply {
                layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                DimenUtils.setHorizontalPadding(this, DimenUtils.dp(24, context))
                DimenUtils.setVerticalPadding(this, DimenUtils.dp(24, context))
            }
        )
    }

    override fun bind(
        holder: RecyclerView.ViewHolder, data: ArticleImageData, position: Int, isFirst: Boolean, isLast: Boolean
    ) {
        // The cast holds because createViewHolder is the only place this class builds holders, and
        // it always wraps a RoundCornerAndAspectImageView.
        val imageView = holder.itemView as RoundCornerAndAspectImageView
        val context = holder.itemView.context
        Glide.with(imageView)
            .load(data.articleImageUrl)
            .placeholder(ContextCompat.getDrawable(context, R.drawable.metis_thoth_chat_placeholder))
            .error(ContextCompat.getDrawable(context, R.drawable.metis_thoth_chat_error_placeholder))
            .addListener(ImageSizeLoadListener(imageView))
            .transform(RoundedCorners(DimenUtils.dp(16, context)))
            .into(imageView)
        // The listener is set on every bind, so a recycled view always previews the data it
        // currently shows.
        imageView.setOnClickListener {
            onImageClick(context, data, it)
        }
    }

    private fun onImageClick(context: Context, data: ArticleImageData, view: View) {
        ImagePreviewBuilder.create(ActivityUtils.getActivity(context))
            .image(Uri.parse(data.articleImageUrl))
            .show()
    }

    // 根据加载的图片设置控件高度，控制图片不被拉伸
    private class ImageSizeLoadListener(private val view: RoundCornerAndAspectImageView) : RequestListener<Drawable> {

        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
        ): Boolean {
            // Returning false leaves Glide's normal handling in place, so the error drawable is
            // still shown.
            return false
        }

        override fun onResourceReady(
            resource: Drawable, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean
        ): Boolean {
            val layoutParams = view.layoutParams
            // The height follows the loaded image's ratio. A view measured at 1080 px with an
            // 800x600 drawable gets 1080 * 600 / 800 = 810 px. Multiplying before the integer
            // division avoids losing precision.
            layoutParams.height = view.measuredWidth * resource.intrinsicHeight / resource.intrinsicWidth
            view.layoutParams = layoutParams
            return false
        }
    }

    internal class ArticleImageViewHolder(view: RoundCornerAndAspectImageView) : RecyclerView.ViewHolder(view)
}

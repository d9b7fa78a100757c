/*
 * Paged lists consult this shared factory for their footer. stateData maps each LoadState to the
 * text shown for it, and footerCreator supplies the function that builds the footer holder.
 * Builder starts from three default texts and the TextFooterViewHolder creator, and any of them
 * can be replaced before build. The companion keeps the current factory in a mutable instance, so
 * a factory assigned there affects only footers created afterwards.
 */
package unnamed

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

/**
 * Footer rows of paged lists: the [TextStateData] of each load state and the creator of the footer
 * holder. The app installs its own through [instance]; the default is a centred text row.
 */
class ViewHolderFactory private constructor(
    private val loadingState: TextStateData?,
    private val failedState: TextStateData?,
    private val noMoreState: TextStateData?,
    private val creator: (ViewGroup) -> FooterViewHolder
) {
    fun footerCreator(): (ViewGroup) -> FooterViewHolder = creator

    /**
     * None maps to null, so that state gets no text. A state set to null in the Builder also
     * yields null.
     */
    fun stateData(state: LoadState): TextStateData? = when (state) {
        LoadState.Loading -> loadingState
        LoadState.Failed -> failedState
        LoadState.NoMore -> noMoreState
        LoadState.None -> null
    }

    class Builder {
        private var loading: TextStateData? = TextStateData("加载中...")
        private var failed: TextStateData? = TextStateData("加载失败")
        private var noMore: TextStateData? = TextStateData("没有更多了")
        /**
         * The constructor reference is the default creator, giving one TextView row per footer.
         */
        private var creator: (ViewGroup) -> FooterViewHolder = ::TextFooterViewHolder

        fun setLoadingState(data: TextStateData?) = apply { loading = data }
        fun setFailedState(data: TextStateData?) = apply { failed = data }
        fun setNoMoreState(data: TextStateData?) = apply { noMore = data }
        fun setViewHolderCreator(creator: (ViewGroup) -> FooterViewHolder) = apply { this.creator = creator }
        /**
         * build passes the current values, so later setter calls on the Builder do not change a
         * factory already built.
         */
        fun build() = ViewHolderFactory(loading, failed, noMore, creator)
    }

    /** Default footer: one centred grey text line. */
    private class TextFooterViewHolder(parent: ViewGroup) : FooterViewHolder(TextView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER
        /**
         * 12 dp converted with the screen density: for example, a density of 2.0 gives 24 px of
         * padding on every side.
         */
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        setTextColor(0xFF999999.toInt())
    }) {
        override fun getTipView(): TextView = itemView as TextView
        // The default footer is text only, so callers asking for its icon get null.
        override fun getIconView(): ImageView? = null
    }

    companion object {
        @JvmStatic
        var instance: ViewHolderFactory = Builder().build()

        /**
         * Reads instance on each call, so a factory assigned later is used from then on.
         */
        @JvmStatic
        fun footerViewHolderCreator(): (ViewGroup) -> FooterViewHolder = instance.footerCreator()
    }
}

/*
 * Collects photos, either taken with the camera or picked, into an in-memory list and shows them
 * as a horizontal thumbnail strip that can be reordered, with a full-screen preview. A capture
 * goes through onTakePicture, which checks the limit. It then either caches the bitmap and opens
 * the crop screen, whose result returns through cropLauncher, or saves the bitmap directly.
 * saveCapturedBitmap writes it to a temp file and addPhoto appends it to photoList with a 1-based
 * page number, which deletes and drags keep in list order. Subclasses supply the photo limit,
 * views, crop flag and resetCapture. When maxPhotoCount is 1 no strip is set up and each photo
 * triggers resetCapture.
 */
package com.bramenia.android.metis.camera

import com.bramenia.android.metis.thoth.R
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.github.penfeizhou.animation.FrameAnimationDrawable
import com.github.penfeizhou.animation.webp.WebPDrawable
import com.bramenia.android.metis.camera.databinding.MetisCameraPhotoGalleryItemBinding
import com.bramenia.android.metis.imagePreview.ImagePreviewBuilder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityUtils
import unnamed.BitmapCacheKey
import unnamed.CheckableItem
import unnamed.BaseItemAdapter
import unnamed.DimenUtils
import unnamed.ExtraItem
import unnamed.ExtraItemDelegate
import unnamed.FileUriProvider
import unnamed.ItemDelegate
import unnamed.ImageUtils
import unnamed.MultiTypePool
import unnamed.TempFileManager
import unnamed.ToastUtils3

abstract class BaseTakePhotoCameraActivity : CameraActivity() {
    /**
     * Only scheduleCaptureTips assigns this, and only while it is null, so the tip sequence runs
     * at most once per activity instance.
     */
    private var captureJob: Job? = null

    /**
     * Values above 1 turn on the thumbnail strip, delete and reorder; otherwise each added photo
     * immediately calls resetCapture. It is also the cap checked in getRequiredPhotoCount and
     * onTakePicture.
     */
    abstract val maxPhotoCount: Int

    abstract val thumbnailRecycler: RecyclerView

    abstract val cameraContainer: ConstraintLayout

    abstract val isCropEnabled: Boolean

    /**
     * Each item's position field equals its index plus one, kept in step by the delete callback in
     * addPhoto and by onMove.
     */
    private val photoList: MutableList<ImageGalleryItemData> by lazy { mutableListOf() }

    /**
     * Timestamp in milliseconds used by PreviewAdapter to drop repeated clicks.
     */
    private var lastClickTime = 0L

    /**
     * Index into photoList without the header offset; headerAdapter.itemCount is added whenever it
     * is turned into a RecyclerView position.
     */
    private var currentPosition = 0

    /**
     * Registered as a property initializer so it exists before the activity starts. On RESULT_OK
     * the cropped bitmap is looked up by the returned Uri, saved, and then its cache entry is
     * dropped; a cancelled or empty result adds nothing.
     */
    private val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            saveCapturedBitmap(BitmapCacheKey.get(result.data?.data))
            BitmapCacheKey.remove(result.data?.data)
        }
    }

    abstract val finishButton: View

    /**
     * Called after every photo in single-photo mode and when the finish button is clicked in
     * multi-photo mode.
     */
    abstract fun resetCapture()

    /**
     * Empty by default, so the header offset is 0; subclasses may override it to put rows before
     * the thumbnails, and every position conversion in this class uses its itemCount.
     */
    open val headerAdapter: BaseItemAdapter by lazy {
        object : BaseItemAdapter(MultiTypePool()) {
            override fun onItemClick(v: View, holder: RecyclerView.ViewHolder, position: Int) {}
            override fun isSelectable() = false
            init {
                setItems(emptyList())
            }
        }
    }

    private val galleryAdapter: PreviewAdapter by lazy {
        val pool = MultiTypePool().apply {
            register(ExtraItem::class.java, ExtraItemDelegate())
            register(ImageGalleryItemData::class.java, GalleryAdapter())
        }
        PreviewAdapter(this, pool).apply {
            setItems(photoList)
        }
    }

    /**
     * Header rows come first, so gallery index i sits at concat position i +
     * headerAdapter.itemCount.
     */
    val concatAdapter by lazy { ConcatAdapter(headerAdapter, galleryAdapter) }

    /**
     * position is the 1-based page number shown on the thumbnail; it is mutable because deletes
     * and drags renumber items, and onDelClicked receives it.
     */
    data class ImageGalleryItemData(
        val uri: Uri,
        var position: Int,
        val onDelClicked: (Int) -> Unit
    ) : CheckableItem()

    class PreviewAdapter(
        private val activity: BaseTakePhotoCameraActivity,
        pool: MultiTypePool
    ) : BaseItemAdapter(pool) {
        /**
         * The clicked position is stored as currentPosition and used as the start index into
         * getPhotoUris.
         */
        override fun onItemClick(v: View, holder: RecyclerView.ViewHolder, position: Int) {
            // Ignore clicks that follow the previous one within 500 ms
            if (System.currentTimeMillis() - activity.lastClickTime < 500) {
                return
            }
            activity.lastClickTime = System.currentTimeMillis()
            activity.currentPosition = position
            ImagePreviewBuilder.create(ActivityUtils.asActivity(activity))
                .images(activity.getPhotoUris())
                .index(position)
                .withSharedElement {
                    // Reads currentPosition when the lambda runs rather than the clicked position,
                    // so it resolves the thumbnail for whichever photo is current; if that holder
                    // is not found, the RecyclerView itself serves as the shared element.
                    val foundHolder = activity.thumbnailRecycler
                        .findViewHolderForAdapterPosition(activity.currentPosition + activity.headerAdapter.itemCount)
                    MetisCameraPhotoGalleryItemBinding.bind(foundHolder?.itemView ?: return@withSharedElement activity.thumbnailRecycler).image
                }
                .show()
        }

        override fun isSelectable() = false
    }

    class GalleryAdapter : ItemDelegate<ImageGalleryItemData, GalleryAdapter.GalleryViewHolder>() {

        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup) = GalleryViewHolder(
            MetisCameraPhotoGalleryItemBinding.inflate(inflater, parent, false)
        )

        override fun partialBind(
            holder: GalleryViewHolder, data: ImageGalleryItemData, i: Int,
            isInit: Boolean, toBind: Boolean, payloads: List<Any>
        ) {
            // A PAYLOAD_INDEX rebind only rewrites the page label and leaves the loaded image
            // alone.
            if (payloads.contains("PAYLOAD_INDEX")) {
                holder.binding.text.text = "第${data.position}页"
            }
        }

        override fun bind(
            holder: GalleryViewHolder, data: ImageGalleryItemData, i: Int,
            isInit: Boolean, toBind: Boolean
        ) {
            // The image is center-cropped first and then given 8 dp rounded corners, so the
            // corners fall on the cropped bounds.
            holder.binding.image.let { imageView ->
                Glide.with(imageView)
                    .load(data.uri)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(DimenUtils.dp2px(8, imageView.context))
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView)
            }
            holder.binding.text.text = "第${data.position}页"
            DimenUtils.onDebouncedClick(holder.binding.btnDel) {
                // data.position is read at click time, so a page renumbered after binding still
                // deletes the right entry.
                data.onDelClicked.invoke(data.position)
            }
        }

        companion object

        class GalleryViewHolder(val binding: MetisCameraPhotoGalleryItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, because window features cannot be requested once
        // content is set; it enables the content transitions used by the shared-element preview.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)
    }

    /**
     * Defers to the base class until the tip sequence starts; after that it returns true only once
     * the job is no longer active.
     */
    override fun shouldUpdatePostureTips(): Boolean {
        return if (captureJob == null) {
            super.shouldUpdatePostureTips()
        } else {
            captureJob != null && captureJob?.isActive != true
        }
    }

    /**
     * Waits 500 ms, hides the focus view, restyles and shows the posture tips, and keeps them up
     * for 3000 ms. The completion handler also runs if the job is cancelled with the lifecycle
     * scope, so the focus view and default tip are always restored.
     */
    fun scheduleCaptureTips() {
        if (captureJob == null) {

            // Show the posture tips for a while, then restore the default tip text
            captureJob = lifecycleScope.launch {
                delay(500)
                setFocusViewVisible(false)
                modifyTipsView()
                setPostureTipsVisible(true)
                delay(3000)
            }.apply {
                invokeOnCompletion {
                    setFocusViewVisible(true)
                    setPostureIconVisible(false)
                    setPostureTip("平行纸面拍摄\n文字对齐参考线")
                }
            }
        }
    }


    fun getPhotoUris(): List<Uri> {
        return photoList.map { it.uri }
    }

    fun loadTipGif(view: ImageView) {
        // Decodes the animated WebP resource; a loop limit of 1 plays it once.
        val drawable: FrameAnimationDrawable<*> = WebPDrawable.fromResource(
            fragmentActivity, R.drawable.metis_thoth_camera_tip
        )
        drawable.setLoopLimit(1)
        Glide.with(fragmentActivity)
            .load(drawable)
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: kotlin.Boolean
                ): kotlin.Boolean {
                    // Sets the drawable directly and returns true, so Glide does not set it on the
                    // target again; returning false on failure leaves error handling to Glide.
                    view.setImageDrawable(resource)
                    return true
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: kotlin.Boolean
                ): kotlin.Boolean {
                    return false
                }
            })
            .into(view)
    }

    /**
     * Switches the tip card to wrap-content with square corners, sizes the icon to 218×156 dp with
     * 12 dp clipped corners and plays the tip animation in it, and styles the text white at 16
     * with a soft shadow.
     */
    private fun modifyTipsView() {
        viewBind.cameraPostureTips.root.layoutParams = viewBind.cameraPostureTips.root.layoutParams.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        viewBind.cameraPostureTips.root.roundCornerConfig.cornerRadius = 0f
        viewBind.cameraPostureTips.root.roundCornerConfig.refresh()

        viewBind.cameraPostureTips.ivTipIcon.apply {
            layoutParams = layoutParams.apply {
                width = DimenUtils.dp2px(218, this@BaseTakePhotoCameraActivity)
                height = DimenUtils.dp2px(156, this@BaseTakePhotoCameraActivity)
            }
            DimenUtils.clipRoundCorner(this, DimenUtils.dp2px(12, this@BaseTakePhotoCameraActivity))
            loadTipGif(this)
        }
        viewBind.cameraPostureTips.tvTip.apply {
            textSize = 16f
            setTextColor(Color.WHITE)
            text = "一次只拍一页\n识别效果更准"
            setShadowLayer(10f, 0f, 0f, Color.parseColor("#40000000"))
            setLineSpacing(0f, 1.0f)

        }
    }

    fun saveCapturedBitmap(bitmap: Bitmap?) {
        val newFile = TempFileManager.createTempFile(this)
        val path = newFile.path
        if (bitmap == null) return

        // The bitmap is written to the temp path, then exposed through FileUriProvider as a Uri
        // for the gallery.
        ImageUtils.saveBitmap(path, bitmap)
        addPhoto(FileUriProvider.getUriForFile(this, newFile))
    }

    fun addPhoto(uri: Uri) {
        if (maxPhotoCount > 1) {
            // The new page number is the size before the add plus one; with two photos already
            // listed, the new one becomes page 3.
            photoList.add(ImageGalleryItemData(uri, photoList.size + 1) { pos ->
                val index = pos - 1
                if (index in photoList.indices) {
                    photoList.removeAt(index)
                    for (i in index until photoList.size) {
                        photoList[i].position = i + 1
                    }
                    galleryAdapter.notifyItemRemoved(index)
                    galleryAdapter.notifyItemRangeChanged(index, photoList.size - index, "PAYLOAD_INDEX")
                    updateTitleVisibility()
                }
            })

            // The insert notice uses the gallery index, while the scroll uses the concat count so
            // that it lands on the last thumbnail after any header rows.
            galleryAdapter.notifyItemInserted(photoList.size - 1)
            thumbnailRecycler.scrollToPosition(concatAdapter.itemCount - 1)
        } else {
            // No strip exists in this mode, so the delete callback does nothing and the capture is
            // reset straight away.
            photoList.add(ImageGalleryItemData(uri, photoList.size + 1) {
            })
            resetCapture()
        }
        updateTitleVisibility()
    }

    open fun updateTitleVisibility() {
        // The title shows only while the list is empty, and the finish button only while it is
        // not.
        viewBind.tvTitle.visibility = if (photoList.isEmpty()) View.VISIBLE else View.GONE
        finishButton.visibility = if (photoList.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The camera container is always added; the strip, its decoration, drag reordering and the
     * finish button's click are wired only when more than one photo is allowed.
     */
    override fun setupLayerContainer(layerContainer: ConstraintLayout) {
        layerContainer.addView(cameraContainer)
        if (maxPhotoCount > 1) {
            thumbnailRecycler.apply {
                layoutManager = LinearLayoutManager(ActivityUtils.activityOf(context), LinearLayoutManager.HORIZONTAL, false)
                adapter = concatAdapter

                val spacing = DimenUtils.dp2px(4, context)
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect, view: View,
                        parent: RecyclerView, state: RecyclerView.State
                    ) {
                        // Only gallery rows get right-hand spacing; header rows are excluded by
                        // comparing their concat position with the header count.
                        if (parent.getChildAdapterPosition(view) >= headerAdapter.itemCount) {
                            outRect.right = spacing
                        }
                    }
                })

                // Drag thumbnails horizontally to reorder them
                ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0) {
                    override fun onMove(
                        recyclerView: RecyclerView,
                        viewHolder: RecyclerView.ViewHolder,
                        target: RecyclerView.ViewHolder
                    ): Boolean {
                        // bindingAdapterPosition is relative to galleryAdapter, so it indexes
                        // photoList directly; a negative value means the holder has no position
                        // and the move is refused.
                        val swapFrom = viewHolder.bindingAdapterPosition
                        val swapTo = target.bindingAdapterPosition
                        if (swapFrom >= 0 && swapTo >= 0) {
                            val fromItem = photoList.removeAt(swapFrom)
                            photoList.add(swapTo, fromItem)

                            // Page numbers are 1-based and follow list order, so after a move
                            // every item is renumbered; e.g. moving index 2 to index 0 makes the
                            // old third photo "page 1".
                            photoList.forEachIndexed { index, galleryItem ->
                                galleryItem.position = index + 1
                            }
                            galleryAdapter.notifyItemMoved(swapFrom, swapTo)
                            // Only the rows between the two positions get the "PAYLOAD_INDEX"
                            // payload, which rebinds just their page label instead of reloading the image.
                            galleryAdapter.notifyItemRangeChanged(
                                minOf(swapFrom, swapTo), maxOf(swapFrom, swapTo) - minOf(swapFrom, swapTo) + 1, "PAYLOAD_INDEX"
                            )
                            return true
                        }
                        return false
                    }

                    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    }

                    override fun isItemViewSwipeEnabled() = false

                    // Swiping is off; a drag starts on long press and only horizontally.
                    override fun isLongPressDragEnabled() = true
                }).attachToRecyclerView(this)

            }

            DimenUtils.onDebouncedClick(finishButton) {
                resetCapture()
            }
        }
    }

    override fun getRequiredPhotoCount(): Int {
        // Returns the remaining slots; with a limit of 9 and 3 photos it returns 6, and at the
        // limit it shows a toast and returns 0.
        return if (photoList.size >= maxPhotoCount) {
            ToastUtils3.show(ActivityUtils.asActivity(this), "最多支持${maxPhotoCount}张照片")
            0
        } else {
            maxPhotoCount - photoList.size
        }
    }

    override fun onImagePicked(uri: Uri) {
        addPhoto(uri)
    }

    override fun onTakePicture() {
        if (photoList.size >= maxPhotoCount) {
            ToastUtils3.show(ActivityUtils.asActivity(this), "最多支持${maxPhotoCount}张照片")
            return
        }
        if (isCropEnabled) {
            // The bitmap is cached under a key; if storing returns null no crop screen opens. The
            // rotation and its negation are passed on, and the crop result comes back through
            // cropLauncher.
            BitmapCacheKey.store(captureBitmap())?.let {
                CropImageActivity.launch(
                    this, cropLauncher,
                    it, getRotationDegrees(), -getRotationDegrees()
                )
            }
        } else {
            saveCapturedBitmap(captureBitmap())
        }
    }

    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
        // The preview returns the shown index in POSITION; a missing extra gives -1, and missing
        // data gives 0.
        currentPosition = data?.getIntExtra("POSITION", -1) ?: 0
        // Scrolls the matching thumbnail into view so the shared-element lambda can find its
        // holder.
        thumbnailRecycler.scrollToPosition(currentPosition + headerAdapter.itemCount)

        // Postponing and resuming the enter transition after 10 ms gives the scroll time to lay
        // out the target thumbnail before the return animation starts.
        lifecycleScope.launch {
            postponeEnterTransition()
            delay(10)
            startPostponedEnterTransition()
        }
    }
}

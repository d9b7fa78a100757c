/*
 * Shows full-screen previews of the images in an ImagePreviewConfig taken from the launching
 * intent, one pager page per original, with a shared-element image transition on the way in and
 * out. onCreate sets the window transitions, then reads and validates the config. If the config is
 * invalid it closes at once; otherwise it builds PreviewAdapter, selects the start page and hides
 * the system bars. PreviewAdapter records the fragment the pager marks as primary. The enter
 * callback maps "TRANSITION_IMAGE" to that page's image view, and finishAfterTransition returns
 * the current page as "POSITION".
 */
package com.bramenia.android.metis.imagePreview

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.transition.ChangeBounds
import android.transition.ChangeImageTransform
import android.transition.TransitionSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentStatePagerAdapter
import com.bramenia.android.metis.imagePreview.databinding.ActivityImagePreviewBinding
import kotlin.math.min
import unnamed.ActivityLifecycleTracker
import unnamed.SingleImageConfig
import unnamed.hideNavigationBar
import unnamed.hideStatusBar
import androidx.core.app.SharedElementCallback

class ImagePreviewActivity : FragmentActivity() {

    /**
     * Inflated on first access, which on the invalid-config path is finishAfterTransition, before
     * setContentView has ever run.
     */
    private val bindingLazy = lazy { ActivityImagePreviewBinding.inflate(layoutInflater) }

    private val binding: ActivityImagePreviewBinding
        get() = bindingLazy.value

    private var config: ImagePreviewConfig? = null

    /**
     * A missing extra or one of another type becomes null through the as? cast, and a null config
     * yields false.
     */
    fun readConfigFromIntent(): Boolean {
        config = intent.getParcelableExtra<Parcelable>("IMAGE_PREVIEW_CONFIG")
            .let { it as? ImagePreviewConfig }

        return config?.isValid == true
    }

    /**
     * A RuntimeException thrown while dispatching is printed and the event is reported as consumed
     * (true) instead of propagating.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.dispatchTouchEvent(ev)
        } catch (ex: RuntimeException) {
            ex.printStackTrace()
            true
        }
    }

    override fun finishAfterTransition() {
        // 告诉上一个 Activity 当前的位置
        setResult(Activity.RESULT_OK, intent.putExtra("POSITION", binding.viewPager.currentItem))
        super.finishAfterTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)

        // Enter and exit share one 200 ms set that animates both the view bounds and the image
        // matrix, and it is placed on the window before super.onCreate and setContentView.
        window.apply {
            val transitionSet = TransitionSet().apply {
                addTransition(ChangeBounds())
                addTransition(ChangeImageTransform())
                setDuration(200L)
            }
            sharedElementEnterTransition = transitionSet
            sharedElementExitTransition = transitionSet
        }
        super.onCreate(savedInstanceState)

        if (!readConfigFromIntent()) {
            // 解析 config 失败
            finishAfterTransition();
            return;
        }

        // Setup UI
        setContentView(binding.root)
        binding.viewPager.apply {
            adapter = PreviewAdapter(this@ImagePreviewActivity, config!!)
            // Clamps the requested index into [0, count - 1]: with 5 images, activeIndex 7 gives
            // min(4, 7) = 4, and activeIndex -2 gives min(4, -2) = -2, raised to 0.
            setCurrentItem(min(config!!.count - 1, config!!.activeIndex).coerceAtLeast(0), false)
            // Pages beyond three on either side of the current one are not kept.
            offscreenPageLimit = 3 // 前后缓存三页
        }

        // Full Screen Mode
        window.hideStatusBar()
        window.hideNavigationBar()

        // Setup shared element transition
        setEnterSharedElementCallback(object : SharedElementCallback() {
            // After swiping, the visible page's image view replaces the "TRANSITION_IMAGE" entry,
            // so the transition animates the image actually shown. If there is no primary fragment
            // yet or its imageView is null, the map is left as it was.
            override fun onMapSharedElements(names: List<String>?, elements: MutableMap<String, View>?) {
                val fragment = (binding.viewPager.adapter as PreviewAdapter).getCurrentFragment() as SingleImagePreviewFragment?
                val view = fragment?.imageView
                if (view != null && elements != null) {
                    elements["TRANSITION_IMAGE"] = view
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }

    companion object

    /**
     * With this behaviour only the current page's fragment reaches the resumed state; neighbours
     * stay started.
     */
    class PreviewAdapter(activity: FragmentActivity, val config: ImagePreviewConfig) : FragmentStatePagerAdapter(activity.supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private var primaryFragment: Fragment? = null

        /**
         * The pager calls this for the page it treats as current, which is what getCurrentFragment
         * later returns.
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, fragment: Any) {
            super.setPrimaryItem(container, position, fragment)
            primaryFragment = fragment as Fragment
        }

        override fun getCount() = config.originals!!.size

        /**
         * Each page gets its own SingleImageConfig built from the shared flags. The thumbnail is
         * null when thumbnails are absent or have no entry at this position.
         */
        override fun getItem(position: Int): Fragment {
            return SingleImagePreviewFragment.newInstance(
                SingleImageConfig(
                    original = config.originals!![position],
                    thumbnail = config.thumbnails?.getOrNull(position),
                    allowDownload = config.allowDownload,
                    allowShare = config.allowShare,
                    maxScale = config.maxScale,
                    isOriginalSize = config.isOriginalSizeEnabled
                )
            )
        }

        fun getCurrentFragment(): Fragment? = primaryFragment
    }
}

/*
 * Sets up Fresco once with a memory-saving pipeline config and warms its caches with the home tab
 * icons. It also relays Android memory-trim levels to Fresco. The custom registry is handed to
 * Fresco in buildConfig, and Fresco registers its trimmables there. trimMemory maps the platform
 * level to a Fresco trim type and dispatches it to those trimmables. At running-low levels it also
 * clears the memory caches.
 */
package unnamed

import android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND
import android.content.ComponentCallbacks2.TRIM_MEMORY_COMPLETE
import android.content.ComponentCallbacks2.TRIM_MEMORY_MODERATE
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE
import android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import com.facebook.common.memory.MemoryTrimType
import com.facebook.common.memory.MemoryTrimmable
import com.facebook.common.memory.MemoryTrimmableRegistry
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.request.ImageRequest
import com.bramenia.android.metislive.teacher.R

import java.util.concurrent.CopyOnWriteArrayList

object ImageCacheHelper {
    /**
     * Receives Fresco's trimmables because it is passed to setMemoryTrimmableRegistry.
     */
    private val trimListener = object : MemoryTrimmableRegistry {
        // A copy-on-write list lets dispatchTrim iterate while listeners are added or removed.
        private val listeners = CopyOnWriteArrayList<MemoryTrimmable>()
        override fun registerMemoryTrimmable(listener: MemoryTrimmable?) {
            // Null registrations are ignored.
            if (listener != null) {
                listeners.add(listener)
            }
        }

        override fun unregisterMemoryTrimmable(listener: MemoryTrimmable?) {
            listeners.remove(listener)
        }

        fun dispatchTrim(level: MemoryTrimType) {
            for (listener in listeners) {
                listener.trim(level)
            }
        }
    }

    fun prefetchHomeIcons(context: Context) {
        prefetchResource(R.drawable.icon_home_tab_stu_homework, context)
        prefetchResource(R.drawable.icon_home_tab_stu_live, context)
        prefetchResource(R.drawable.icon_home_tab_stu_me, context)
    }

    fun prefetchResource(resId: Int, context: Context) {
        val pipeline = Fresco.getImagePipeline()
        pipeline.prefetchToBitmapCache(ImageRequest.fromUri(Uri.parse("res:///$resId")), context)
        pipeline.prefetchToDiskCache(ImageRequest.fromUri(Uri.parse("res:///$resId")), context)
    }

    fun initialize(context: Context) {
        // Later calls do nothing, so the config and the prefetch happen only once.
        if (!Fresco.hasBeenInitialized()) {
            val appContext = context.applicationContext
            Fresco.initialize(context, buildConfig(appContext))
            prefetchHomeIcons(context)
        }
    }

    fun buildConfig(context: Context): ImagePipelineConfig {
        return ImagePipelineConfig.newBuilder(context)
            .setBitmapsConfig(Bitmap.Config.RGB_565)
            .setMemoryTrimmableRegistry(trimListener)
            .setResizeAndRotateEnabledForNetwork(true)
            .setDownsampleEnabled(true)
            .build()
    }

    fun trimMemory(level: Int) {
        // Calling this before initialize does nothing.
        if (!Fresco.hasBeenInitialized()) return
        when (level) {
            TRIM_MEMORY_UI_HIDDEN -> dispatchTrim(MemoryTrimType.OnAppBackgrounded)
            // Trim levels that are not listed fall through and do nothing.
            TRIM_MEMORY_RUNNING_MODERATE,
            TRIM_MEMORY_RUNNING_LOW,
            TRIM_MEMORY_RUNNING_CRITICAL -> {
                dispatchTrim(MemoryTrimType.OnCloseToDalvikHeapLimit)
                // At these levels the memory caches are emptied outright, on top of the trim
                // notification.
                clearMemoryCache()
            }
            TRIM_MEMORY_BACKGROUND,
            TRIM_MEMORY_MODERATE,
            TRIM_MEMORY_COMPLETE -> dispatchTrim(MemoryTrimType.OnSystemLowMemoryWhileAppInForeground)
        }
    }

    fun clearMemoryCache() {
        Fresco.getImagePipeline().clearMemoryCaches()
    }

    fun clearMemoryIfReady() {
        if (Fresco.hasBeenInitialized()) clearMemoryCache()
    }

    fun dispatchTrim(level: MemoryTrimType) {
        trimListener.dispatchTrim(level)
    }
}

/*
 * Keeps the web page's latest hittable areas and answers whether a point given in percent
 * coordinates lies inside one. Message id 503 reaches webHittableAreasUpdated. That method
 * replaces the areas only for a newer version, sends PointLimit two seconds later on a
 * Default-dispatcher coroutine, then invokes the callback.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WebHittableAreaPlugin : HandlerRegistry(),
    CoroutineScope by CoroutineScope(Dispatchers.Default) {

    companion object

    private object DefaultHandler : MessageHandler

    private val handler: MessageHandler = DefaultHandler

    init {
        handlers[503] = ::webHittableAreasUpdated
    }

    /**
     * 存储可点击区域
     */
    private val hittableAreas = mutableListOf<HitableArea>()

    /**
     * 记录可点击区域的更新序列号，只接受比它更新的版本
     */
    private var lastVersion = -1

    @Synchronized
    private fun webHittableAreasUpdated(message: WebHitableAreasUpdated, callback: WebPlugin.WebCallback?) {
        updateHittableAreas(message)
        // 两秒后发送 PointLimit 事件
        launch {
            delay(2000L)
            handleAppProtoData(PointLimit())
        }
        callback?.invoke()
    }

    fun updateHittableAreas(webHittableAreasUpdated: WebHitableAreasUpdated) {
        val version = webHittableAreasUpdated.version ?: -1
        // A missing version counts as -1, which never beats the starting -1. Versions 3 then 2
        // keep the areas from 3.
        if (version > lastVersion) {
            lastVersion = version
            hittableAreas.clear()
            webHittableAreasUpdated.hittableAreas?.also { hittableAreas += it }
        }
    }

    /**
     * 判断点击点是否位于热区内
     */
    fun isInHittableArea(xInPercent: Double, yInPercent: Double): Boolean {
        // Matching walks a copy of the list taken with toList.
        return hittableAreas.toList().any { (left, top, right, bottom) ->
            left ?: return@any false
            right ?: return@any false
            top ?: return@any false
            bottom ?: return@any false
            // An area with a null edge, or with zero or inverted width or height, never matches.
            // Points on an edge count as inside.
            if (!(left < right && top < bottom)) return@any false
            (xInPercent in left..right) && (yInPercent in top..bottom)
        }
    }
}

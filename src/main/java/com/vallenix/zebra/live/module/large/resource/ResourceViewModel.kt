/*
 * Collects file resources announced by room actions and runs one ResourceDownloader over them for
 * the current replay episode. Once init has registered the observer, each new resource set is
 * checked against the pending list by download URL, added at the front or the back, then reordered
 * so the room's current page comes first, and already-downloaded items are dropped. Each merge
 * stops the old downloader and builds a new one when the list is non-empty. Its callbacks hand
 * finished files to the room and remove them from the pending list, and on failure they notify the
 * room if the failed file is the current page.
 */
package com.vallenix.zebra.live.module.large.resource

import com.vallenix.zebra.live.conan.BaseRoom
import android.os.SystemClock
import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import com.vallenix.zebra.live.engine.conan.PdfPage
import com.vallenix.zebra.live.engine.conan.PhotoPage
import com.vallenix.zebra.live.engine.conan.ResourcePage
import unnamed.FileResource
import unnamed.KeynoteResource
import androidx.lifecycle.LifecycleOwner
import unnamed.PdfKeynote
import unnamed.PhotoPageState
import unnamed.ResourceDownloader
import unnamed.UnexpectedStateException
import unnamed.PhotoResource
import unnamed.RoomAction
import unnamed.AppContextHolder.ErrorType
import unnamed.BaseKeynote
import unnamed.ImageKeynote

class ResourceViewModel : BaseViewModel() {
    /**
     * Holds the pending resources. The list is replaced rather than mutated, and items leave it
     * when their download succeeds.
     */
    private var resourceList: List<FileResource> = emptyList()
    private var downloader: ResourceDownloader? = null

    /**
     * Must be called before room actions arrive; without it nothing is ever queued.
     */
    fun init(lifecycleOwner: LifecycleOwner) {
        getRoomInterface<BaseRoom>().room.mRoomAction.observe(lifecycleOwner, FunctionObserver(::onRoomAction))
    }

    /**
     * Errors from stopping are logged and swallowed, so cancelling does not throw to the caller.
     */
    fun cancel() {
        try {
            downloader?.stop()
        } catch (e: Exception) {
            logger.logError("downloadCancel/Exception", e.message)
        }
    }


    /**
     * Type 1 carries a single page, which goes to the front. Type 2 carries a keynote whose pages
     * are appended. Type 3 carries a photo state. Other types are ignored. A null first item for
     * type 1 returns early, while a page that is neither a PDF nor a photo throws.
     */
    private fun onRoomAction(roomAction: RoomAction) {
        when (roomAction.type) {
            1 -> {
                val page = roomAction.items[0] as ResourcePage? ?: return
                val resourceUrl = page.resourceUrl
                val resource = when (page) {
                    is PdfPage -> KeynoteResource(resourceUrl)
                    is PhotoPage -> PhotoResource(resourceUrl)
                    else -> throw UnexpectedStateException()
                }
                onNewResource(resource, true)
            }
            2 -> {
                val keynote = roomAction.items[0] as BaseKeynote
                if (keynote is PdfKeynote) {
                    val pages = keynote.resource.pages
                    val resources = pages.map { KeynoteResource(it.url, size=it.fileSize) }
                    if (resources.isNotEmpty()) {
                        onNewResource(resources)
                    }
                } else if (keynote is ImageKeynote) {
                    onNewResource(PhotoResource(keynote.resource.page.url, keynote.resource.page.fileSize))
                }
            }
            3 -> {
                val photo = roomAction.items[0] as PhotoPageState
                onNewResource(PhotoResource(photo.originPhoto))
            }
        }
    }

    private fun onNewResource(resource: FileResource, bringToFirst: Boolean = false) {
        onNewResource(listOf(resource), bringToFirst)
    }

    /**
     * Example: with pending [a, b] and input [b, c] and bringToFirst set, the result is [c, a, b].
     * Only entries already pending are filtered out, so duplicates within the input itself are all
     * kept.
     */
    fun onNewResource(resources: List<FileResource>, bringToFirst: Boolean = false) {
        val newResources = mutableListOf<FileResource>()
        for (res in resources) { // 去重
            if (!resourceList.any { it.downloadUrl == res.downloadUrl }) {
                newResources.add(res)
            }
        }
        val list = resourceList.toMutableList()
        if (bringToFirst) {
            list.addAll(0, newResources)
        } else {
            list.addAll(newResources)
        }
        downloadResource(list)
    }

    fun bringToFirst(downloadUrl: String) {
        downloader?.bringToFirst(downloadUrl)
    }

    private fun downloadResource(list: List<FileResource>) {
        // The old downloader is stopped even when the list is empty, so an empty merge halts
        // downloading.
        downloader?.stop()
        if (list.isEmpty()) { // nothing to download
            return
        }

        val startTime = SystemClock.elapsedRealtime()
        val newList = processResourceList(list)
        // This is stored before the replay check, so pending resources are kept even when no
        // downloader can start.
        this.resourceList = newList

        val roomInterface = getRoomInterface<BaseRoom>()
        val replayContext = roomInterface.replayContext ?: return

        val episodeId = replayContext.episodeId
        val totalSize = list.sumOf { it.size }
        downloader = ResourceDownloader(episodeId, newList, totalSize,
            object : ResourceDownloader.Listener {
                override fun onProgress(downloaded: Long, total: Long) {

                }

                override fun onComplete(index: Int, resource: FileResource, target: String, success: Boolean) {
                    onSuccessOne(index, resource, target)
                }

                override fun onFinish(elapsed: Long) {
                    logger.add("episodeId", episodeId)
                        .add("duration", SystemClock.elapsedRealtime() - startTime)
                        .log("onDownloadFinish")
                }

                // If the failed file is the room's current page, the room receives a type-4 action
                // carrying it. The file is then dropped from the downloader.
                override fun onFailure(errorType: ErrorType?, resource: FileResource) {
                    val room = roomInterface.room
                    if (room.isCurrentPageResource(resource)) {
                        room.mRoomAction.postValue(RoomAction.builder()
                            .type(4)
                            .data(resource))
                    }
                    downloader?.removeByUrl(resource.downloadUrl)
                    logger.add("episodeId", episodeId)
                        .add("errorType", errorType?.name)
                        .logError("onDownloadFailed")
                }

                private fun onSuccessOne(index: Int, resource: FileResource, target: String) {
                    logger.add("episodeId", index)
                        .add("resource", resource.toString())
                        .logInfo("onDownloadSuccessOne")

                    val room = roomInterface.room
                    room.resourceDownloaded(resource)
                    val list = resourceList.toMutableList()
                    list.remove(resource)
                    resourceList = list
                }
            })
        downloader?.start()
    }

    /**
     * Example: for [a, b, c] where c's URL matches the current page, the list becomes [c, a, b].
     * Entries already downloaded for the episode are then removed, and with no replay context
     * nothing is removed.
     */
    private fun processResourceList(resourceList: List<FileResource>): List<FileResource> {
        val roomInterface = getRoomInterface<BaseRoom>()
        val list = resourceList.toMutableList()
        val currentRes = roomInterface.room.getCurrentPage()?.page?.let { (it as? ResourcePage)?.resourceUrl }
        val currentResource = list.find { it.downloadUrl == currentRes }
        if (currentResource != null) {
            list.remove(currentResource)
            list.add(0, currentResource)
        }
        roomInterface.replayContext?.let { context ->
            val episodeId = context.episodeId
            list.removeAll(ResourcePredicate(episodeId))
        }
        return list
    }
}

/*
 * Matches file resources that ResourceTaskChecker reports as already downloaded for the given
 * episode, with progress callbacks ignored.
 */
package com.vallenix.zebra.live.module.large.resource

import unnamed.DownloadProgressCallback
import unnamed.FileResource
import unnamed.ResourceTaskChecker

class ResourcePredicate(private val episodeId: Int) : (FileResource) -> Boolean {
    override fun invoke(it: FileResource): Boolean {
        return ResourceTaskChecker.check(it, episodeId, DownloadProgressCallback.NoOpTaskCallback()).isDownloaded
    }
}

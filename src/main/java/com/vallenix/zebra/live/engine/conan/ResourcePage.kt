/*
 * Base for pages backed by a resource file. Readiness depends only on isFileExist for
 * targetFilePath and skips the IPage default.
 */
package com.vallenix.zebra.live.engine.conan

import unnamed.isFileExist

sealed class ResourcePage : Page() {
    abstract val resourceUrl: String
    abstract val targetFilePath: String
    override fun isPageReady(): Boolean =
        targetFilePath.isFileExist()
}

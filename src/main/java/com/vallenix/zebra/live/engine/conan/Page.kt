/*
 * Sealed root for page kinds, whose readiness defers to the IPage default.
 */
package com.vallenix.zebra.live.engine.conan

import com.vallenix.zebra.live.engine.interfaces.IPage

sealed class Page : IPage {
    override fun isPageReady(): Boolean =
        super.isPageReady()
}

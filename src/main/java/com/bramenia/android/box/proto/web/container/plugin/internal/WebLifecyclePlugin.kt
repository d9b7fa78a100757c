/*
 * Holds no state of its own; WebLifecycleDelegate is an empty marker interface.
 */
package com.bramenia.android.box.proto.web.container.plugin.internal

/**
 * Web page lifecycle plugin of the proto web container; the container holds its delegate.
 */
class WebLifecyclePlugin {

    interface WebLifecycleDelegate
}

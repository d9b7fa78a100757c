/*
 * Empty type taken by WebViewWrapper.setOnScrollChangedCallback; declares no members.
 */
package com.bramenia.android.box.proto.web.container.webview

interface IWebViewScroll {
}

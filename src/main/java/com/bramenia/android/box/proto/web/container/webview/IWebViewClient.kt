/*
 * Empty type taken by WebViewWrapper.setWebViewClient; declares no members.
 */
package com.bramenia.android.box.proto.web.container.webview

interface IWebViewClient {
}

package com.bramenia.android.box.proto.web.container

/**
 * The type a proto web container is known by.
 */
interface IWebContainer

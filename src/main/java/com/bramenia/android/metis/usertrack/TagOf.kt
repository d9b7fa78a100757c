package com.bramenia.android.metis.usertrack

/**
 * The log tag of the object: its class's simple name, or for an anonymous or local class the name
 * of the class it is declared in.
 */
internal fun Any.tagOf(): String =
    javaClass.simpleName.ifEmpty { javaClass.name.substringAfterLast('.').substringBefore('$') }

/*
 * Holds the schema URLs to try and a close flag; equality is rewritten because a data class
 * compares array properties by reference.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

/**
 * 在APP中打开符合某协议的URL
 */
data class OpenSchemaBean(val schemas: Array<String> = arrayOf(), val close: Boolean = false) : JsBridgeBean() {
    companion object ErrorCode {
        // 其它错误
        const val ERROR_OTHER = 1900
        // 无匹配链接
        const val ERROR_NO_SCHEMA_MATCHED = 1901
    }

    /**
     * Two beans match only when both arrays hold equal elements in the same order and the close
     * flags agree.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OpenSchemaBean

        if (!schemas.contentEquals(other.schemas)) return false
        if (close != other.close) return false

        return true
    }

    /**
     * Mixes content hash with flag, so equal beans hash alike: empty schemas with close false give
     * 31 * 1 + 1237 = 1268.
     */
    override fun hashCode(): Int {
        var result = schemas.contentHashCode()
        result = 31 * result + close.hashCode()
        return result
    }
}

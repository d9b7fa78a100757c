package com.bramenia.android.metis.ca.push

import android.content.Intent

/**
 * Push data that can be shown to the user; the nullable getters may return null.
 */
interface IDisplayPushData : IPushData {

    /**
     * 数据id
     * @return 数据id
     */
    fun getId(): Int

    /**
     * 显示的标题
     * @return 标题
     */
    fun getTitle(): String?

    /**
     * 显示的内容描述
     * @return 描述
     */
    fun getDigest(): String?

    /**
     * 显示的时间
     * @return 时间
     */
    fun getStartTime(): Long

    /**
     * 这个数据的类型的描述
     */
    fun getDataDesc(): String?

    fun getIntent(): Intent?
}

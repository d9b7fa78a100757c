/*
 * Parcelable value that holds an image URL with its page and page size, extending CheckableItem.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.CheckableItem

@Parcelize
data class ArticleImageVO(
    val imageUrl: String,
    val page: Int,
    val pageSize: Int,
) : CheckableItem(), Parcelable

/*
 * Holds two ids and a list of ArticleImageVO cut paper entries, all non-null, as a Parcelable.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.CheckableItem

@Parcelize
data class UnrecognizedInfo(
    val id: String,
    val correctId: String,
    val cutPaperList: List<ArticleImageVO>
) : CheckableItem(), Parcelable

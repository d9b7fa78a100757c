/*
 * Holds a parcelable, checkable library text entry and renders its content and title for display.
 * Text with <sup> tags can have the tags and their inner text stripped, or be turned into spanned
 * text where each tag becomes its inner text shown as smaller superscript. Content is also given a
 * first-line indent. getContentTags builds up to two display labels from the grade, volume and
 * theme.
 */
package com.bramenia.android.metis.thoth.api

import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import kotlinx.parcelize.Parcelize
import unnamed.AccountManager
import unnamed.CheckableItem
import java.util.regex.Pattern

@Parcelize
data class LibraryMaterial(val author: String,
                           val comment: String,
                           val content: String,
                           val contentLabels: List<String>,
                           val gradeId: Int,
                           val id: String,
                           val majorLabel: String,
                           val note: String,
                           val phaseId: Int,
                           val subjectId: Int,
                           val themeId: String,
                           val themeName: String,
                           val title: String?,
                           val type: Int,
                           val volume: String?) : Parcelable, unnamed.CheckableItem() {

        fun contentFormatRemoveSupTags(): String {
            // The lazy .*? match stops at the first closing tag, so "x<sup>1</sup>y<sup>2</sup>"
            // becomes "xy" and keeps the y that sits between the tags.
            return content.replace("<sup>.*?</sup>".toRegex(), "")
        }

        fun titleFormatRemoveSupTags(): String {
            return title?.replace("<sup>.*?</sup>".toRegex(), "").orEmpty()
        }

        /**
         * The grade label is left out when gradeId is 0 and gets " · volume" only for a non-empty
         * volume. An empty themeName is dropped too, so the list holds zero to two items.
         */
        fun getContentTags() = listOfNotNull(
                if (gradeId != 0) "${unnamed.AccountManager.lookupGradeName(gradeId)}${if (volume != null && volume.isNotEmpty()) {" · $volume"} else {""}}" else null,
                themeName.takeIf { it.isNotEmpty() }
        )

        fun formatContent(): CharSequence = formatTextWithSuperscript(content)

        /**
         * A null title yields empty text, and titles skip the indent.
         */
        fun formatTitle(): CharSequence = formatTextWithSuperscript(title ?: "", false)

        // Replaces <sup>…</sup> tags with their inner text shown as smaller superscript
        private fun formatTextWithSuperscript(input: String, shouldIndent: Boolean = true): CharSequence {
                val builder = SpannableStringBuilder(input)
                val matcher = Pattern.compile("<sup>(.*?)</sup>").matcher(input)
                // length change caused by the replacements done so far
                var offset = 0
                while (matcher.find()) {
                        // Matcher positions refer to the untouched input, so the running offset
                        // maps them into the builder, which earlier replacements have already
                        // shortened.
                        val start = matcher.start() + offset
                        val end = matcher.end() + offset
                        val text = matcher.group(1) ?: continue
                        builder.replace(start, end, text)
                        // Replacing "<sup>2</sup>" (12 chars) with "2" lowers offset by 11.
                        offset += text.length - (end - start)
                        builder.setSpan(SuperscriptSpan(), start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        builder.setSpan(RelativeSizeSpan(0.7f), start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                if (shouldIndent) {
                        // a zero-width space lets the margin span apply to empty text
                        if (builder.isEmpty()) {
                                builder.append("\u200b")
                        }
                        // Indents only the first line by 100 pixels, and the following lines get
                        // no margin.
                        builder.setSpan(LeadingMarginSpan.Standard(100, 0), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                return builder
        }

}

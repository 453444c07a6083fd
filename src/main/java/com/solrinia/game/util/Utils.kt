package com.solrinia.game.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import java.util.Locale

object Utils {
    /** A byte count in the largest unit that keeps it at 1 or more: "512 B", "1.50 MB". */
    fun formatFileSize(size: Long): String {
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = size.toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.lastIndex) {
            value /= 1024
            unit++
        }
        return if (unit == 0) "$size B" else String.format(Locale.US, "%.2f %s", value, units[unit])
    }

    /**
     * Server text with {RRGGBB} colour tags: each tag is dropped and colours the text after it, up
     * to the next tag. "{FF0000}red {FFFFFF}white" gives "red white" with two colour spans; text
     * before the first tag keeps the view's colour.
     */
    fun getColoredString(text: String): SpannableStringBuilder {
        val result = SpannableStringBuilder()
        var color: Int? = null
        var from = 0
        fun appendPart(end: Int) {
            val start = result.length
            result.append(text, from, end)
            // An empty part gets no span: an exclusive span may not be empty.
            val partColor = color
            if (partColor != null && result.length > start) {
                result.setSpan(ForegroundColorSpan(partColor), start, result.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        for (tag in Regex("\\{([0-9A-Fa-f]{6})\\}").findAll(text)) {
            appendPart(tag.range.first)
            color = Color.parseColor("#" + tag.groupValues[1])
            from = tag.range.last + 1
        }
        appendPart(text.length)
        return result
    }
}

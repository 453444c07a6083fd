package com.solrinia.game.util

import android.text.Html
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

    /** Server text with {RRGGBB} colour tags, shown as coloured text (see getStringWithColors). */
    fun getColoredString(text: String): CharSequence =
        Html.fromHtml(getStringWithColors(text), Html.FROM_HTML_MODE_LEGACY)

    /**
     * The server's text as HTML for Html.fromHtml: each {RRGGBB} tag colours the text after it, and
     * line breaks become <br>, e.g. "{FF0000}Hi\nyou" -> "<font color='#FF0000'>Hi<br>you</font>".
     */
    @JvmStatic
    fun getStringWithColors(text: String): String {
        var open = false
        val html = Regex("\\{([0-9A-Fa-f]{6})\\}").replace(text) {
            (if (open) "</font>" else "").also { open = true } + "<font color='#${it.groupValues[1]}'>"
        }
        return html.replace("\n", "<br>") + if (open) "</font>" else ""
    }
}

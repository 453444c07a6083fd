package com.solrinia.game.util

import android.text.Html
import android.view.View
import android.view.animation.AnimationUtils
import com.solrinia.game.R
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

    /** Shows the view, fading it in when isAnim. */
    fun ShowLayout(view: View, isAnim: Boolean) {
        view.visibility = View.VISIBLE
        if (isAnim) view.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.fade_in))
    }

    /** Hides the view (GONE), fading it out when isAnim. */
    fun HideLayout(view: View, isAnim: Boolean) {
        if (isAnim) view.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.fade_out))
        view.visibility = View.GONE
    }

    /** A whole number with its thousands set apart by spaces: 1500000 -> "1 500 000". */
    fun convertToReadableValue(value: Int): String =
        String.format(Locale.US, "%,d", value).replace(',', ' ')
}

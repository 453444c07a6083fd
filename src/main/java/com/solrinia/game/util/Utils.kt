package com.solrinia.game.util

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
}

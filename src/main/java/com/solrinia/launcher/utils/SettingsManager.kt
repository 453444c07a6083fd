/*
 * Reads and writes single keys of the INI file, rereading it on each call. Both paths find the
 * section's body with sectionBody and match keys ignoring case, and setValue writes every line
 * back.
 */
package com.solrinia.launcher.utils

import android.content.Context
import java.io.File

/**
 * The game's client settings, SAMP/settings.ini under the external files dir, in INI form:
 * "[section]" lines, then "key = value" lines.
 */
class SettingsManager(context: Context) {
    private val file = File(context.getExternalFilesDir(null), "SAMP/settings.ini")

    private fun readLines(): MutableList<String> =
        if (file.exists()) file.readLines().toMutableList() else mutableListOf()

    /** The line range of a section's body, or null when the file has no such section. */
    private fun sectionBody(lines: List<String>, section: String): IntRange? {
        val start = lines.indexOfFirst { it.trim().equals("[$section]", ignoreCase = true) }
        if (start < 0) return null
        val next = lines.drop(start + 1).indexOfFirst { it.trim().startsWith("[") }
        // The body stops before the next "[" line or at the end: for ["[a]","x=1","[b]"] and
        // section a, start is 0 and next is 1, giving 1 until 2.
        return (start + 1) until (if (next < 0) lines.size else start + 1 + next)
    }

    private fun keyOf(line: String) = line.substringBefore('=').trim()

    fun getValue(section: String, key: String): String? {
        val lines = readLines()
        val body = sectionBody(lines, section) ?: return null
        return body.map { lines[it] }
            .firstOrNull { it.contains('=') && keyOf(it).equals(key, ignoreCase = true) }
            ?.substringAfter('=')?.trim()
    }

    fun setValue(section: String, key: String, value: String) {
        val lines = readLines()
        val entry = "$key = $value"
        val body = sectionBody(lines, section)
        if (body == null) {
            lines.add("[$section]")
            lines.add(entry)
        } else {
            val index = body.firstOrNull { lines[it].contains('=') && keyOf(lines[it]).equals(key, ignoreCase = true) }
            // A new key goes after body.last; for an empty body such as 1 until 1, last is 0, so
            // the key is inserted right below the header.
            if (index != null) lines[index] = entry else lines.add(body.last + 1, entry)
        }
        file.parentFile?.mkdirs()
        file.writeText(lines.joinToString("\n", postfix = "\n"))
    }
}

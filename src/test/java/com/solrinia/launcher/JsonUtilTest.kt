/*
 * Checks the JSON helpers that stored and served data pass through: isJsonValid accepts only a
 * whole object or array, toListModel turns unreadable text into an empty list, and toModel throws
 * on it.
 */
package com.solrinia.launcher

import com.google.gson.JsonParseException
import com.solrinia.launcher.data.ServerInfo
import com.solrinia.launcher.utils.isJsonValid
import com.solrinia.launcher.utils.toListModel
import com.solrinia.launcher.utils.toModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The checks that stored and served JSON pass before it becomes models. */
@RunWith(RobolectricTestRunner::class)
class JsonUtilTest {
    @Test
    fun onlyObjectsAndArraysAreValid() {
        listOf("{}", "[]", """{"id": 1}""").forEach { assertTrue(it, isJsonValid(it)) }
        // Well-formed scalars fail along with the cut-off object and the HTML, so what passes
        // depends on the top-level shape and not only on the syntax.
        listOf("", "42", "null", "\"text\"", "{\"id\": 1", "<html>").forEach { assertFalse(it, isJsonValid(it)) }
    }

    @Test
    fun invalidTextGivesAnEmptyListOrThrows() {
        val servers = """[{"id": 1, "name": "Crime"}, {"id": 2, "name": "Gold"}]"""
        assertEquals(listOf(ServerInfo(1, "Crime"), ServerInfo(2, "Gold")), servers.toListModel(ServerInfo::class.java))
        assertEquals(emptyList<ServerInfo>(), "<html>".toListModel(ServerInfo::class.java))
        assertEquals(ServerInfo(3, "Rubl"), """{"id": 3, "name": "Rubl"}""".toModel(ServerInfo::class.java))
        // Unlike the list helper, the single-model helper passes the failure on as Gson's
        // JsonParseException.
        assertThrows(JsonParseException::class.java) { "<html>".toModel(ServerInfo::class.java) }
    }
}
